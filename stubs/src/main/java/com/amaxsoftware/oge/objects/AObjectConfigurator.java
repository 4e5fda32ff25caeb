/* Stand-in for the outside OGE engine's object configurator: a random group runs it on each object it makes. */
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;

public abstract class AObjectConfigurator
{
	/** The project passes null as the name; the stand-in keeps neither. */
	public AObjectConfigurator(String name, OGEContext context)
	{
	}

	public abstract void configurate(SceneObject object, OGEContext context);

	/** The engine's copy for a cloned group; the stand-in never calls it. */
	public abstract AObjectConfigurator copy();
}
