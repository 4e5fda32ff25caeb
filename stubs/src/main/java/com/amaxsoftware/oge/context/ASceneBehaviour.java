/* Stand-in for the outside OGE engine's scene behaviour: the context calls dt once a frame. */
package com.amaxsoftware.oge.context;

import com.amaxsoftware.oge.OGEContext;

public abstract class ASceneBehaviour
{
	/** The engine's context; the project passes null and the stand-in keeps nothing. */
	public ASceneBehaviour(OGEContext context)
	{
	}

	/** now is System.currentTimeMillis(), step the milliseconds since the last frame, speedFactor step / 1000. */
	public abstract void dt(OGEContext context, long now, int step, float speedFactor);
}
