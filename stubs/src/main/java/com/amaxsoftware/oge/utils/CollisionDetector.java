/* Stand-in for the outside OGE engine's collision helpers. */
package com.amaxsoftware.oge.utils;

public class CollisionDetector
{
	/** Where the ray from eye along vector crosses the plane z. */
	public static float[] getCollisionPointWithZPlane(float[] eye, float[] vector, float z)
	{
		float t = (z - eye[2]) / vector[2];
		return new float[]{eye[0] + vector[0] * t, eye[1] + vector[1] * t, z};
	}
}
