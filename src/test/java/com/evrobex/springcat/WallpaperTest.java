/*
 * Starts the wallpaper service through Robolectric and drives the engine that OGEWallpaper makes.
 * start() creates the engine, gives it a 480 by 800 surface and makes it visible, which posts a
 * frame run on the main looper that repeats every 33 ms. frames() lets real time pass while idling
 * the looper so those runs fire. touch() turns a point on the plane z = -500 into screen
 * coordinates and passes the event through the engine to the OGE context. The first frame
 * initializes the renderer and applies the settings; later frames apply them again only after
 * requestUpdate(). animal() and field() read private Renderer fields by reflection.
 */
package com.evrobex.springcat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.GravityPoint;
import com.amaxsoftware.oge.objects.SceneObject;
import com.evrobex.springcat.cat.Animal;
import com.evrobex.springcat.cat.AnimationDefault;
import com.evrobex.springcat.skeletalanimations.Bone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the wallpaper as Android does and drives its frames and touches. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
	/** 85 from the face's middle at (-20, -100). */
	private static final float[] FACE = {40, -160};
	/**
	 * onCreateEngine is declared to return Engine, so this field holds the cast result.
	 */
	private OGEWallpaper.OGEEngine engine;

	@Before
	public void start()
	{
		// These static times outlive each test. Setting them far in the past means no earlier
		// touch counts as recent, and tapOnTheFace checks that touchTime keeps this value.
		Animal.touchTime = Animal.faceTouchTime = -5000;
		// The settings are shared, so they are reset here, before the engine exists, so that the
		// first frame's update reads these values.
		setting("popBubbles", false);
		setting("popBubbleSound", true);
		engine = (OGEWallpaper.OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
		engine.onCreate(null);
		// The width and height set the touch ray's scale (see touch()).
		engine.onSurfaceChanged(null, 0, 480, 800);
		// Becoming visible posts the first frame, which runs only when the looper is idled.
		engine.onVisibilityChanged(true);
	}

	@Test
	public void startBuildsTheCatsSevenBones() throws Exception
	{
		// One frame is enough for initialize() to build the cat.
		frames(1);
		assertEquals(7, animal().getSkelet().getBones().size());
		// Each bone must wrap the scene object of the same name.
		for (String name : animal().getSkelet().getBones().keySet())
			assertSame(scene().getObjects().get(name), animal().getSkelet().getBone(name).getObject());
	}

	@Test
	public void catEasesToItsDefaultsThenSwaysEarsAndHead() throws Exception
	{
		// frames(800) runs 25 steps of 33 ms, enough for the easing into the default animation to
		// finish.
		frames(800);
		Animal animal = animal();
		assertTrue(animal.getCurrentAnimation() instanceof AnimationDefault);
		// The two ears' z rotation values sum to 1, within 0.02.
		assertEquals(1, animal.earLeft.getRotation()[2] + animal.earRight.getRotation()[2], 0.02);
		for (Bone bone : new Bone[]{animal.earLeft, animal.earRight, animal.head})
		{
			// This is the object's real rotation, checked against the bone's limits.
			float rotation = bone.getObject().getRotation()[2];
			assertTrue(rotation >= bone.getRotationMin()[2] && rotation <= bone.getRotationMax()[2]);
		}
	}

	@Test
	public void touchOffTheFaceTurnsBothEyesTowardIt() throws Exception
	{
		frames(800);
		// The point lies to the right of the face, so it counts as a touch off the face.
		touch(MotionEvent.ACTION_DOWN, new float[]{400, -100}, 0);
		frames(1);
		// The touch lies at (0.78, -0.30) after the cat's scaling: direction (0.935, -0.354).
		for (Bone eye : new Bone[]{animal().eyeBallLeft, animal().eyeBallRight})
			assertArrayEquals(new float[]{0.687f, 0.429f}, new float[]{eye.getPosition()[0], eye.getPosition()[1]}, 0.002f);
	}

	@Test
	public void tapOnTheFaceStampsFaceTouchTimeOnly() throws Exception
	{
		frames(800);
		long before = System.currentTimeMillis();
		touch(MotionEvent.ACTION_DOWN, FACE, 0);
		touch(MotionEvent.ACTION_UP, FACE, 30);
		// A tap on the face changes only faceTouchTime; touchTime keeps the value start() set.
		assertTrue(Animal.faceTouchTime >= before);
		assertEquals(-5000, Animal.touchTime);
	}

	@Test
	public void liftedFingerStopsTheMusic() throws Exception
	{
		frames(1);
		touch(MotionEvent.ACTION_DOWN, FACE, 0);
		assertFalse(scene().getMusicPlayer().isStopped());
		// Only the lifted finger stops the player; the stub only records that stop() was called.
		touch(MotionEvent.ACTION_UP, FACE, 30);
		assertTrue(scene().getMusicPlayer().isStopped());
	}

	@Test
	public void touchedBubblePopsPullsAndSoundsUnlessTheSoundIsOff() throws Exception
	{
		// These are set before the first frame, so the initial update applies them without
		// requestUpdate().
		setting("popBubbles", true);
		setting("popBubbleSound", false);
		frames(1);
		// Robolectric's shadow of this pool records which sound resources were played.
		SoundPool sounds = (SoundPool) field("sp");
		GravityPoint gravityPoint = scene().getWorld().getGravityPoints().get(0);
		// Random groups name each object after the group, so this finds one of the bubbles.
		SceneObject bubble = scene().getObjects().get("bubbles");
		touch(MotionEvent.ACTION_DOWN, bubble.getPosition(), 0);
		// The frame ends by clearing the remove stack, so the touched bubble leaves the scene; its
		// group then replaces it with a new object.
		frames(1);
		assertFalse(scene().getObjects().contains(bubble));
		assertTrue(gravityPoint.isEnabled());
		// The gravity point is set exactly at the popped bubble's position.
		assertArrayEquals(bubble.getPosition(), gravityPoint.getPoint(), 0);
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.sound_pop));
		// 400 ms later the pull has ended.
		frames(400);
		assertFalse(gravityPoint.isEnabled());

		setting("popBubbleSound", true);
		// Without this request the running renderer would not reapply the settings, and the sound
		// would stay off.
		API.getSettings(RuntimeEnvironment.getApplication()).requestUpdate();
		frames(1);
		// The bubble is looked up again because the popped one was replaced.
		touch(MotionEvent.ACTION_DOWN, scene().getObjects().get("bubbles").getPosition(), 0);
		// No frame runs between the touch and this check, so the sound plays during the touch
		// itself.
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.sound_pop));
	}

	@Test
	public void settingsReachTheRunningWallpaperOnRequest() throws Exception
	{
		frames(1);
		assertFalse(Renderer.popBubblesOnTouch);
		setting("popBubbles", true);
		setting("popBubbleSound", false);
		frames(1);
		// Changed settings do not reach the renderer's static flags until requestUpdate() is
		// called and a frame runs.
		assertFalse(Renderer.popBubblesOnTouch);
		API.getSettings(RuntimeEnvironment.getApplication()).requestUpdate();
		frames(1);
		assertTrue(Renderer.popBubblesOnTouch);
		assertFalse(Renderer.playPopSound);
	}

	/** Real time passes, as the animations read System.currentTimeMillis(). */
	private void frames(int ms) throws InterruptedException
	{
		// The loop runs ceil(ms / 33) times: 1 gives one step, 400 gives 13 and 800 gives 25.
		for (int time = 0; time < ms; time += 33)
		{
			// The sleep moves System.currentTimeMillis on, and idleFor moves the looper's clock so
			// the frame posted for that time runs.
			Thread.sleep(33);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
		}
	}

	/** Touches the screen where the point on the plane z = -500 shows. */
	private void touch(int action, float[] point, long time)
	{
		// At 480 wide the plane spans 1024 units, so one pixel covers 32/15 units. The vertical
		// scale works out the same, because OGEContext multiplies by height/width. FACE (40, -160)
		// becomes x = 240 + 18.75 = 258.75 and y = 400 + 75 = 475.
		engine.onTouchEvent(MotionEvent.obtain(0, time, action, 240 + point[0] * 15 / 32, 400 - point[1] * 15 / 32, 0));
	}

	private void setting(String key, boolean state)
	{
		((CheckBoxItem) API.getSettings(RuntimeEnvironment.getApplication()).getSettingsItemByKey(key)).updateState(state);
	}

	private OGEContext scene()
	{
		return engine.getRenderer().getOgeContext();
	}

	private Animal animal() throws Exception
	{
		return (Animal) field("animal");
	}

	private Object field(String name) throws Exception
	{
		// Only fields declared in Renderer itself are found; a wrong name throws
		// NoSuchFieldException.
		Field field = Renderer.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(engine.getRenderer());
	}
}
