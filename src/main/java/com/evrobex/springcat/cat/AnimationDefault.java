/*
 * Idle and reaction motion for the cat, run each frame. Ears and head sway on sine cycles, with
 * the right ear mirroring the left. The eyeballs follow the last touch for 500 ms, ease back to
 * their standard position over the next 500 ms, then wander slowly.
 */
package com.evrobex.springcat.cat;

import android.view.MotionEvent;

import com.evrobex.springcat.skeletalanimations.ASkeletAnimation;
import com.evrobex.springcat.skeletalanimations.Bone;
import com.evrobex.springcat.skeletalanimations.SkeletalObject;

public class AnimationDefault extends ASkeletAnimation
{
	protected long eyeStartTime;
	protected long lastTouch;
	
	@Override
	public void onStart() 
	{
		super.onStart();
		lastTouch = System.currentTimeMillis();
		eyeStartTime = 0;
	}

	@Override
	public void dt(long now, int step, float speedFactor, SkeletalObject object) 
	{
		Animal obj = (Animal) object;
		long timeSinceTouch = now - Animal.touchTime;
		
		obj.earLeft.rotate(getNowSinPart(3000));
		obj.earRight.rotate(1-getNowSinPart(3000));
		obj.head.rotate(getNowSinPart(2500));
		
		// Accumulated frame steps act as the clock for the idle wander, which restarts from 0
		// after each touch.
		eyeStartTime+=step;
		
		if (timeSinceTouch < 500)
		{
			// The offset is a fifth of the direction, so direction (1, 0) gives move(0.7, 0.5).
			obj.eyeBallLeft.move(0.5f+Animal.touchDirection[0]/5, 0.5f+Animal.touchDirection[1]/5);
			obj.eyeBallRight.move(0.5f+Animal.touchDirection[0]/5, 0.5f+Animal.touchDirection[1]/5);
		}
		else if (timeSinceTouch < 1000)
		{
			// Each frame moves a val fraction of the remaining gap; e.g. at 750 ms val is 0.5,
			// closing half of it.
			float val = (timeSinceTouch-500)/500.0f;
			
			Bone bone = obj.eyeBallLeft;
			float[] defPos = bone.getPositionStd();
			float[] pos = bone.getPosition();
			for (int i=0;i<pos.length;i++)
			{
				bone.movePosition(i, pos[i] + (defPos[i]-pos[i])*val);
			}
			
			bone = obj.eyeBallRight;
			defPos = bone.getPositionStd();
			pos = bone.getPosition();
			for (int i=0;i<pos.length;i++)
			{
				bone.movePosition(i, pos[i] + (defPos[i]-pos[i])*val);
			}
			eyeStartTime = 0;
		}
		else
		{
			// The y swing is half the x swing and the periods differ, so the eyes trace an uneven
			// path rather than a simple loop.
			float x = 0.5f + getSinPart(5000,eyeStartTime)/2*0.4f;
			float y = 0.5f + getSinPart(7300,eyeStartTime)/2*0.2f;
			obj.eyeBallLeft.move(x,y);
			obj.eyeBallRight.move(x,y);
		}
	}

	@Override
	public void onTouch(MotionEvent event, SkeletalObject object) 
	{
		lastTouch = System.currentTimeMillis();
	}

}
