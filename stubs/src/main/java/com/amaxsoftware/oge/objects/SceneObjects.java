/* Stand-in for the outside OGE engine's scene object list. */
package com.amaxsoftware.oge.objects;

import java.util.ArrayList;
import java.util.List;

public class SceneObjects extends ArrayList<SceneObject>
{
	private final List<SceneObject> removeStack = new ArrayList<SceneObject>();

	/** The first object of that name, or null. */
	public SceneObject get(String name)
	{
		for (SceneObject object : this)
			if (object.getName().equals(name))
				return object;
		return null;
	}

	/** The object goes at the end of the frame. */
	public void addToRemoveStack(SceneObject object)
	{
		removeStack.add(object);
	}

	public void removeStacked()
	{
		removeAll(removeStack);
		removeStack.clear();
	}
}
