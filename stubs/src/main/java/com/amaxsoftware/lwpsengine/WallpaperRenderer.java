/* Stand-in for the outside live-wallpaper framework's renderer: it runs the OGE context's frames and touches, draws nothing. */
package com.amaxsoftware.lwpsengine;

import android.content.Context;
import android.view.MotionEvent;

import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.oge.OGEContext;

public abstract class WallpaperRenderer
{
	private final Context context;
	private final OGEContext ogeContext;
	private int width = 1, height = 1;
	private long lastFrame;
	private int seenUpdateRequests;

	public WallpaperRenderer(Context context, OGEWallpaper lwp)
	{
		this.context = context;
		ogeContext = new OGEContext(context);
	}

	public abstract void initialize(OGEContext ogeContext);

	/** Applies the settings: after initialize and whenever they asked for it. */
	public abstract void update();

	public Context getContext()
	{
		return context;
	}

	public OGEContext getOgeContext()
	{
		return ogeContext;
	}

	void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	void frame()
	{
		long now = System.currentTimeMillis();
		int updateRequests = SettingsManager.getUpdateRequests();
		if (lastFrame == 0)
			initialize(ogeContext);
		if (lastFrame == 0 || updateRequests != seenUpdateRequests)
			update();
		seenUpdateRequests = updateRequests;
		int step = lastFrame == 0 ? 0 : (int) (now - lastFrame);
		lastFrame = now;
		ogeContext.frame(now, step);
	}

	void onTouch(MotionEvent event)
	{
		ogeContext.touch(event, width, height);
	}
}
