/* Stand-in for the outside live-wallpaper framework's wallpaper service: it runs its renderer's frames and touches, draws nothing. */
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService
{
	public abstract WallpaperRenderer getNewRenderer(OGEWallpaper lwp);

	@Override
	public Engine onCreateEngine()
	{
		return new OGEEngine();
	}

	public class OGEEngine extends Engine implements Runnable
	{
		private final Handler handler = new Handler(Looper.getMainLooper());
		private WallpaperRenderer renderer;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			renderer = getNewRenderer(OGEWallpaper.this);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			renderer.setSize(width, height);
		}

		/** Frames run on the main looper, about 30 a second, while the wallpaper is visible. */
		@Override
		public void onVisibilityChanged(boolean visible)
		{
			handler.removeCallbacks(this);
			if (visible)
				handler.post(this);
		}

		@Override
		public void onDestroy()
		{
			handler.removeCallbacks(this);
			super.onDestroy();
		}

		@Override
		public void onTouchEvent(MotionEvent event)
		{
			renderer.onTouch(event);
		}

		@Override
		public void run()
		{
			renderer.frame();
			handler.postDelayed(this, 33);
		}

		public WallpaperRenderer getRenderer()
		{
			return renderer;
		}
	}
}
