/*
 * Unit tests on bones, the Neutralize animation and the cat's default animation. They are built on
 * bare scene objects and OGE contexts, without the wallpaper, and call dt() directly with chosen
 * times so that no real time has to pass.
 */
package com.evrobex.springcat.skeletalanimations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.evrobex.springcat.cat.Animal;
import com.evrobex.springcat.cat.AnimationDefault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the cat's moves rest on. */
@RunWith(RobolectricTestRunner.class)
public class SkeletalAnimationsTest
{
	@Test
	public void boneMovesBetweenItsLimitsAndRotatesOnlyWithRotationLimits()
	{
		SceneObject object = new SceneObject("bone", new float[]{10, 20, 30}, 1);
		// Position limits run from (0, 0, 30) to (100, 40, 30); z cannot move because its min
		// equals its max.
		Bone bone = new Bone(object, new float[]{0, 0, 30}, new float[]{100, 40, 30});
		// x = 0 + 0.25 * 100 = 25, y = 0 + 0.5 * 40 = 20, and z stays 30.
		bone.move(0.25f, 0.5f);
		assertArrayEquals(new float[]{25, 20, 30}, object.getPosition(), 0);
		// The single fraction applies to every axis and is not clamped: 1.5 gives 150 on x and 60
		// on y.
		bone.move(1.5f);
		assertArrayEquals(new float[]{150, 60, 30}, object.getPosition(), 0);
		// Without rotation limits the bone records 0.5 but its object does not turn.
		bone.rotate(0.5f);
		assertEquals(0.5f, bone.getRotation()[2], 0);
		assertEquals(0, object.getRotation()[2], 0);

		bone = new Bone(object, object.getPosition(), object.getPosition(), new float[]{0, 0, -3}, new float[]{0, 0, 3});
		bone.rotate(0.25f);
		// -3 + 0.25 * (3 - (-3)) = -1.5.
		assertEquals(-1.5f, object.getRotation()[2], 0);
	}

	@Test
	public void neutralizeEasesToTheDefaultsThenHandsOver()
	{
		SkeletalObject skeletal = new SkeletalObject(new OGEContext(null));
		Bone bone = skeletal.getSkelet().putBone("bone", new Bone(new SceneObject("bone", new float[3], 1),
				new float[]{0, 0, 0}, new float[]{100, 100, 100}, new float[]{0, 0, 0}, new float[]{0, 0, 10}));
		ASkeletAnimation next = new AnimationDefault();
		// Passing true puts a Neutralize ahead of next, so the cast below holds.
		skeletal.setCurrentAnimation(next, true);
		Neutralize neutralize = (Neutralize) skeletal.getCurrentAnimation();

		// At 375 ms every position and rotation value is a quarter of the way, 0.25.
		neutralize.dt(neutralize.getStartTime() + 375, 33, 0.033f, skeletal);
		assertArrayEquals(new float[]{0.25f, 0.25f, 0.25f}, bone.getPosition(), 0);
		assertArrayEquals(new float[]{0.25f, 0.25f, 0.25f}, bone.getRotation(), 0);
		assertSame(neutralize, skeletal.getCurrentAnimation());

		neutralize.dt(neutralize.getStartTime() + 900, 33, 0.033f, skeletal);
		// After 900 ms the object sits at 0 + 0.5 * 100 = 50 on each axis and its z rotation is
		// 0.5 * 10 = 5, and the next animation has taken over.
		assertArrayEquals(new float[]{50, 50, 50}, bone.getObject().getPosition(), 0);
		assertEquals(5, bone.getObject().getRotation()[2], 0);
		assertSame(next, skeletal.getCurrentAnimation());
	}

	@Test
	public void defaultAnimationLooksTowardATouchEasesBackThenWanders()
	{
		OGEContext scene = new OGEContext(null);
		// Animal.getInstance builds the cat from these seven named scene objects.
		for (String name : new String[]{"head", "ear.left", "ear.right", "eyes.left", "eyes.right", "eyes.ballLeft", "eyes.ballRight"})
			scene.getObjects().add(new SceneObject("animal." + name, new float[]{0, 0, -500}, 10));
		Animal animal = Animal.getInstance(scene);
		ASkeletAnimation animation = animal.animationDefault;
		animation.onStart();
		long now = System.currentTimeMillis();
		// touchDirection points straight right.
		Animal.touchDirection = new float[]{1, 0};

		// 100 ms after a touch the eyes look toward it, at (0.7, 0.5).
		Animal.touchTime = now - 100;
		animation.dt(now, 33, 0.033f, animal);
		eyesAt(animal, 0.7f, 0.5f);

		// At 750 ms they are on their way back, at 0.6.
		Animal.touchTime = now - 750;
		animation.dt(now, 33, 0.033f, animal);
		eyesAt(animal, 0.6f, 0.5f);

		// The wander starts anew after the return: 1250 ms into its 5000 ms period x is at its top.
		Animal.touchTime = now - 5000;
		// The third argument is the step in seconds, 1250 / 1000.
		animation.dt(now, 1250, 1.25f, animal);
		// y = 0.5 + sin(1250 / 7300 * 2 * pi) / 2 * 0.2 = 0.5 + 0.880 / 2 * 0.2, about 0.588.
		eyesAt(animal, 0.7f, 0.5f + (float) Math.sin(1250 / 7300.0 * Math.PI * 2) / 2 * 0.2f);
	}

	private void eyesAt(Animal animal, float x, float y)
	{
		// Only x and y of each eyeball bone's position are compared, within 0.0001.
		for (Bone eye : new Bone[]{animal.eyeBallLeft, animal.eyeBallRight})
			assertArrayEquals(new float[]{x, y}, new float[]{eye.getPosition()[0], eye.getPosition()[1]}, 0.0001f);
	}
}
