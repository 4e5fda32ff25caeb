/* Stand-in for the outside OGE engine's gravity point: the stand-in has no physics and keeps only the point and whether it is on. */
package com.amaxsoftware.oge.context;

import com.amaxsoftware.oge.OGEContext;

public class GravityPoint
{
	private float[] point;
	private boolean enabled;

	/** The square's size and force are the physics', which the stand-in lacks. */
	public static GravityPoint createSquareGravityPoint(OGEContext context, float size, float force, float damping)
	{
		return new GravityPoint();
	}

	public float[] getPoint()
	{
		return point;
	}

	public void setPoint(float[] point)
	{
		this.point = point;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
}
