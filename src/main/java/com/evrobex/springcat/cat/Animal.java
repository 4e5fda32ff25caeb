/*
 * Skeletal model of the cat. getInstance wraps its named scene objects (eyes, eyeballs, ears,
 * head) in bones with movement limits and returns the model running AnimationDefault. The static
 * fields are written by Renderer's touch handling and read by the animation to react to touches.
 */
package com.evrobex.springcat.cat;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.SceneObjects;
import com.evrobex.springcat.skeletalanimations.ASkeletAnimation;
import com.evrobex.springcat.skeletalanimations.Bone;
import com.evrobex.springcat.skeletalanimations.Skelet;
import com.evrobex.springcat.skeletalanimations.SkeletalObject;

public class Animal extends SkeletalObject
{	
	/**
	 * Starts far in the past so no touch reaction plays before the first real touch.
	 */
	public static long touchTime = -5000;
	public static long faceTouchTime = -5000;
	/**
	 * Unit vector written together with touchTime on each touch outside the face.
	 */
	public static float[] touchDirection;
	
	public final ASkeletAnimation animationDefault = new AnimationDefault();
	
	public Bone head,earLeft,earRight,eyeLeft,eyeRight,eyeBallLeft,eyeBallRight;
	
	public Animal(OGEContext ogeContext) 
	{
		super(ogeContext);
		setCurrentAnimation(animationDefault, true);
	}
	
	/**
	 * The scene configuration must already be loaded, because each bone is built from a scene
	 * object looked up by name.
	 */
	public static Animal getInstance(OGEContext ogeContext)
	{
		Animal animal = new Animal(ogeContext);
		
		Skelet skelet = animal.getSkelet();
		float[] pos;
		
		SceneObjects objs = ogeContext.getObjects();
		
		// Eyes and eyeballs get a box 30 units either side of their start in x and y, with z
		// fixed.
		SceneObject eyeSource = objs.get("animal.eyes.left");
		pos = eyeSource.getPosition();
		animal.eyeLeft = skelet.putBone("animal.eyes.left", new Bone(eyeSource,
				new float[]{pos[0]-30, pos[1]-30,pos[2]},
				new float[]{pos[0]+30, pos[1]+30,pos[2]}));
		
		eyeSource = objs.get("animal.eyes.ballLeft");
		pos = eyeSource.getPosition();
		animal.eyeBallLeft = skelet.putBone("animal.eyes.ballLeft", new Bone(eyeSource,
				new float[]{pos[0]-30, pos[1]-30,pos[2]},
				new float[]{pos[0]+30, pos[1]+30,pos[2]}));
		
		eyeSource = objs.get("animal.eyes.right");
		pos = eyeSource.getPosition();
		animal.eyeRight = skelet.putBone("animal.eyes.right", new Bone(eyeSource,
				new float[]{pos[0]-30, pos[1]-30,pos[2]},
				new float[]{pos[0]+30, pos[1]+30,pos[2]}));
		
		eyeSource = objs.get("animal.eyes.ballRight");
		pos = eyeSource.getPosition();
		animal.eyeBallRight = skelet.putBone("animal.eyes.ballRight", new Bone(eyeSource,
				new float[]{pos[0]-30, pos[1]-30,pos[2]},
				new float[]{pos[0]+30, pos[1]+30,pos[2]}));
		
		SceneObject earSource = objs.get("animal.ear.left");
		pos = earSource.getPosition();
		// Ears and head get identical min and max positions, so they cannot translate; the extra
		// pair of arrays differs only in z, ±3 for the ears and ±1 for the head.
		animal.earLeft = skelet.putBone("animal.ear.left", new Bone(earSource,
				new float[]{pos[0], pos[1],pos[2]},
				new float[]{pos[0], pos[1],pos[2]},
				new float[]{0,0,-3},new float[]{0,0,3}));
		
		earSource = objs.get("animal.ear.right");
		pos = earSource.getPosition();
		animal.earRight = skelet.putBone("animal.ear.right", new Bone(earSource,
				new float[]{pos[0], pos[1],pos[2]},
				new float[]{pos[0], pos[1],pos[2]},
				new float[]{0,0,-3},new float[]{0,0,3}));
		
		SceneObject headSource = objs.get("animal.head");
		pos = headSource.getPosition();
		animal.head = skelet.putBone("animal.head", new Bone(headSource,
				new float[]{pos[0], pos[1],pos[2]},
				new float[]{pos[0], pos[1],pos[2]},
				new float[]{0,0,-1},new float[]{0,0,1}));
		
		return animal;
	}
}
