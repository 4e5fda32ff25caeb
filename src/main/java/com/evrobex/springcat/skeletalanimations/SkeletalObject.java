/*
 * Connects a skeleton to the scene context. The constructor registers a per-tick behaviour and a
 * touch behaviour, and both forward to the current animation, which receives this object so it can
 * move bones through getSkelet. Switching animations cancels the old one and starts the new one,
 * optionally after a Neutralize pass.
 */
package com.evrobex.springcat.skeletalanimations;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.context.ASceneBehaviour;

public class SkeletalObject {

	private OGEContext context;
	private Skelet skelet;
	
	private ASkeletAnimation currentAnimation;
	
	public void setCurrentAnimation(ASkeletAnimation currentAnimation, boolean neutralize) {
		if(this.currentAnimation != null) { this.currentAnimation.onCancel(); }
		
		// With neutralize set, the requested animation waits: a new 750 ms Neutralize runs first
		// and installs it through setCurrentAnimation when it finishes.
		if(neutralize) {
			Neutralize neutr = getDefaultNeutralizeAnimation();
			neutr.nextAnimation = currentAnimation;
			this.currentAnimation = neutr;
		} else {
			this.currentAnimation = currentAnimation;
		}
		// onStart stamps the start time, so elapsed-time math in the new animation counts from
		// this switch.
		this.currentAnimation.onStart();
	}
	
	public void setCurrentAnimation(ASkeletAnimation currentAnimation) {
		setCurrentAnimation(currentAnimation, false);
	}
	
	public Neutralize getDefaultNeutralizeAnimation() {
		return new Neutralize(750);
	}
	
	
	protected final ASceneBehaviour behaviour = new ASceneBehaviour(null) {
		@Override
		public void dt(OGEContext context, long now, int step, float speedFactor) {
			SkeletalObject.this.dt(now, step, speedFactor);
		}
	};
	
	protected final AOnTouchBehaviour onTouch = new AOnTouchBehaviour(null) {		
		@Override
		public void onTouch(MotionEvent event, OGEContext context, float eye[], float vec[]) {
			SkeletalObject.this.onTouch(event);
		}
	};
	
	public SkeletalObject(OGEContext context) {
		super();
		setContext(context);
		
		// The anonymous behaviour fields are initialized before this constructor body runs, so
		// both registrations add non-null objects.
		context.getSceneBehaviours().add(behaviour);
		context.getOnTouchBehaviours().add(onTouch);
		
		setSkelet(new Skelet());
	}
	
	public Skelet getSkelet() {
		return skelet;
	}
	
	public void setSkelet(Skelet skelet) {
		this.skelet = skelet;
	}

	public OGEContext getContext() {
		return context;
	}

	public void setContext(OGEContext context) {
		this.context = context;
	}
	
	public void dt(long now, int step, float speedFactor) {
		currentAnimation.dt(now, step, speedFactor, this);
	}
	
	public void onTouch(MotionEvent event) {
		if(currentAnimation!=null) {
			currentAnimation.onTouch(event, this);
		}
	}
	
	public ASkeletAnimation getCurrentAnimation() {
		return currentAnimation;
	}
}
