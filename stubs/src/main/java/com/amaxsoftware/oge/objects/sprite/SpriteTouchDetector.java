/* Stand-in for the outside OGE engine's sprite touch detector. */
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.CollisionDetector;

public class SpriteTouchDetector
{
	/** The ray hits the sprite where its point on the sprite's z plane lies within size / 2 of it in x and in y. */
	public boolean isTouched(SceneObject object, float[] eye, float[] vector)
	{
		float[] position = object.getPosition();
		float[] point = CollisionDetector.getCollisionPointWithZPlane(eye, vector, position[2]);
		return Math.abs(point[0] - position[0]) <= object.getSize() / 2 && Math.abs(point[1] - position[1]) <= object.getSize() / 2;
	}
}
