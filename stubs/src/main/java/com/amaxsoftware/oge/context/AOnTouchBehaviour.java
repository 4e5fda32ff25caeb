/* Stand-in for the outside OGE engine's touch behaviour: the context hands it every touch event. */
package com.amaxsoftware.oge.context;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;

public abstract class AOnTouchBehaviour
{
	/** The engine's context; the project passes null and the stand-in keeps nothing. */
	public AOnTouchBehaviour(OGEContext context)
	{
	}

	/** eye is the eye's position, vector the unit vector from it toward the touch. */
	public abstract void onTouch(MotionEvent event, OGEContext context, float[] eye, float[] vector);
}
