/*
 * Base for skeletal animations: a subclass moves bones in dt on each tick, and onStart stamps the
 * start time that the periodic helpers subtract from the clock to get elapsed milliseconds.
 */
package com.evrobex.springcat.skeletalanimations;

import android.view.MotionEvent;

public abstract class  ASkeletAnimation {
	
	protected long startTime;

	public abstract void dt(long now, int step, float speedFactor, SkeletalObject object);
	
	public void onStart() {
		setStartTime(System.currentTimeMillis());
	}
	public void onCancel() {
		
	}
	
	public void onTouch(MotionEvent event,SkeletalObject object) {
		
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
	protected float getSinPart(int time, long currentTime) {
		// The phase is elapsed time modulo the period, so with time 1000 and currentTime 1250 the
		// angle is a quarter turn and the result is 1; time must not be zero.
		return (float)Math.sin((double)(currentTime % time) / time * Math.PI * 2); //[-1,1]
	}
	protected float getAnimationPeriodValue(int time, long currentTime) {
		return 0.5f + getSinPart(time, currentTime) / 2f;
	}
	protected float getNowSinPart(int time) {
		long currentTime = System.currentTimeMillis()-getStartTime();
		// mapped to [0,1], inverted relative to getSinPart
		return 0.5f - (float)(Math.sin((double)(currentTime % time) / time * Math.PI * 2)) / 2f;
	}
	protected float getNowAnimationPeriodValue(int time) {
		return getAnimationPeriodValue(time, System.currentTimeMillis()-getStartTime());
	}
}
