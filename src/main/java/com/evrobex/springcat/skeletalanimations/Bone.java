/*
 * Maps 0-to-1 fractions per axis onto a SceneObject's position and rotation by interpolating
 * between per-axis minimum and maximum arrays. It also keeps the last fractions so animations such
 * as Neutralize can blend them back toward the Std defaults. The constructors always set position
 * ranges, but rotation ranges are optional.
 */
package com.evrobex.springcat.skeletalanimations;

import com.amaxsoftware.oge.objects.SceneObject;

public class Bone {

	protected SceneObject object;
	
	protected float rotationMin[];
	protected float rotationMax[];
	/**
	 * Starts at 0 on every axis, not at the 0.5 default in rotationStd.
	 */
	protected float rotation[] = new float[3]; //0.0 - 1.0
	protected float rotationStd[] = new float[] {0.5f,0.5f,0.5f};
	
	protected float positionMin[];
	protected float positionMax[];
	protected float position[] = new float[3]; //0.0 - 1.0
	protected float positionStd[] = new float[] {0.5f,0.5f,0.5f};
	
	public Bone(SceneObject object, float[] positionMin, float[] positionMax) {
		super();
		setObject(object);
		setPositionMin(positionMin);
		setPositionMax(positionMax);
	}
	
	public Bone(SceneObject object, float[] positionMin, float[] positionMax,float[] rotationMin, float[] rotationMax) {
		super();
		setObject(object);
		setPositionMin(positionMin);
		setPositionMax(positionMax);
		setRotationMin(rotationMin);
		setRotationMax(rotationMax);
	}
	
	public void move(float x, float y) {
		movePosition(0,x);
		movePosition(1,y);
	}
	
	public void move(float z) {
		// Applies the same fraction to all three axes, so positionMin and positionMax need at
		// least three entries.
		movePosition(0,z);
		movePosition(1,z);
		movePosition(2,z);
	}
	
	public void rotate(float z) {
		// Only axis 2 is rotated.
		rotate(2,z);
	}
	
	/**
	 * The fraction is stored even when no rotation range is set, so getRotation stays current for
	 * blending while the scene object's rotation is left unchanged.
	 */
	protected void rotate(int i, float percent) {
		float rot[] = object.getRotation();
		rotation[i] = percent;
		
		if(rotationMin != null && rotationMax != null) {
			rot[i] = rotationMin[i] + (rotationMax[i]-rotationMin[i]) * percent;
		}
	}
	
	public void movePosition(int i, float percent) {
		float pos[] = object.getPosition();
		position[i] = percent;
		// The mapping is linear with no clamping: with min 2, max 10 and percent 0.25 the value is
		// 4, and percents outside 0 to 1 extrapolate past the range.
		pos[i] = positionMin[i] + (positionMax[i]-positionMin[i]) * percent;
	}
	
	public SceneObject getObject() {
		return object;
	}

	public void setObject(SceneObject object) {
		this.object = object;
	}

	public float[] getRotationMin() {
		return rotationMin;
	}

	public void setRotationMin(float[] rotationMin) {
		this.rotationMin = rotationMin;
	}

	public float[] getRotationMax() {
		return rotationMax;
	}
	
	public void setRotationMax(float[] rotationMax) {
		this.rotationMax = rotationMax;
	}
	
	public float[] getRotation() {
		return rotation;
	}
	
	public void setRotation(float[] rotation) {
		// Stores the array itself, so later rotate calls write into the caller's array.
		this.rotation = rotation;
	}
	
	public float[] getRotationStd() {
		return rotationStd;
	}
	
	public void setRotationStd(float[] rotationStd) {
		this.rotationStd = rotationStd;
	}
	
	public float[] getPositionMin() {
		return positionMin;
	}
	
	public void setPositionMin(float[] positionMin) {
		this.positionMin = positionMin;
	}
	
	public float[] getPositionMax() {
		return positionMax;
	}
	
	public void setPositionMax(float[] positionMax) {
		this.positionMax = positionMax;
	}
	
	public float[] getPosition() {
		return position;
	}
	
	public void setPosition(float[] position) {
		this.position = position;
	}
	public float[] getPositionStd() {
		return positionStd;
	}
	
	public void setPositionStd(float[] positionStd) {
		this.positionStd = positionStd;
	}
	
}
