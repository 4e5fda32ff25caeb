/*
 * Moves every bone of the object toward its Std default values over duration milliseconds, then
 * hands the object to nextAnimation.
 */
package com.evrobex.springcat.skeletalanimations;

public class Neutralize extends ASkeletAnimation {

	public int duration;
	public ASkeletAnimation nextAnimation;
	public Neutralize(int duration) {
		super();
		this.duration = duration;
	}
	
	@Override
	public void dt(long now, int step, float speedFactor, SkeletalObject object) {
		// Elapsed fraction capped at 1, so 375 ms into a 750 ms run gives 0.5. Each tick blends
		// from the bone's current values, and the tick where val reaches 1 lands exactly on the
		// defaults.
		float val = (float)(now - getStartTime()) / duration;
		if(val>1) { val = 1; }
		for(Bone b : object.getSkelet().getBones().values()) {			
			//position
			float def_position[] = b.getPositionStd();
			float position[] = b.getPosition();

			for(int i=0;i<position.length; i++) {
				b.movePosition(i,position[i] +  (def_position[i] - position[i]) * val);
			}
			
			//rotation
			float def_rotation[] = b.getRotationStd();
			float rotation[] = b.getRotation();

			for(int i=0;i<position.length; i++) {
				b.rotate(i, rotation[i] + (def_rotation[i] - rotation[i]) * val);
			}
		}
		if(val == 1) {
			object.setCurrentAnimation(nextAnimation);
		}
	}

}
