/* Stand-in for the outside OGE engine's scene object: a named point with size, rotation and touch handling, drawn by nothing. */
package com.amaxsoftware.oge.objects;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.sprite.SpriteTouchDetector;

public class SceneObject
{
	public interface IOnTouchListener
	{
		void onTouch(MotionEvent e, SceneObject obj, OGEContext context, float[] eyePosition, float[] touchDirection);
	}

	private final String name;
	private final float[] position;
	private final float[] rotation = new float[3];
	private final float size;
	private boolean touchable;
	private SpriteTouchDetector touchDetector;
	private IOnTouchListener onTouchListener;

	public SceneObject(String name, float[] position, float size)
	{
		this.name = name;
		this.position = position;
		this.size = size;
	}

	public String getName()
	{
		return name;
	}

	/** The live array: writing into it moves the object. */
	public float[] getPosition()
	{
		return position;
	}

	/** The live array of rotations about x, y and z. */
	public float[] getRotation()
	{
		return rotation;
	}

	public float getSize()
	{
		return size;
	}

	public boolean isTouchable()
	{
		return touchable;
	}

	public void setTouchable(boolean touchable)
	{
		this.touchable = touchable;
	}

	public SpriteTouchDetector getTouchDetector()
	{
		return touchDetector;
	}

	public void setTouchDetector(SpriteTouchDetector touchDetector)
	{
		this.touchDetector = touchDetector;
	}

	public IOnTouchListener getOnTouchListener()
	{
		return onTouchListener;
	}

	public void setOnTouchListener(IOnTouchListener onTouchListener)
	{
		this.onTouchListener = onTouchListener;
	}
}
