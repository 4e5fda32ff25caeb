/*
 * Drives the scene. initialize loads the scene configs, creates the animated cat, and registers
 * per-frame and touch behaviours, while update reapplies the shared settings. A tap near the cat's
 * face goes to the GestureDetector, whose onSingleTapUp stamps Animal.faceTouchTime; any other tap
 * stores a unit direction in Animal.touchDirection for the eyes to follow. Touchable bubbles pop
 * when touched, enable a short-lived gravity point at their position and may play a sound. The
 * static flags are written by the settings items in API.
 */
package com.evrobex.springcat;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.lwpsengine.foggedglasseffect.FoggedGlassBehaviour;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.context.ASceneBehaviour;
import com.amaxsoftware.oge.context.GravityPoint;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.SpriteTouchDetector;
import com.amaxsoftware.oge.utils.CollisionDetector;
import com.evrobex.springcat.cat.Animal;
import com.evrobex.springcat.cat.AnimationDefault;

public class Renderer extends WallpaperRenderer implements GestureDetector.OnGestureListener
{
	public static boolean popBubblesOnTouch = false;
	public static boolean playPopSound = true;
	public static FoggedGlassBehaviour foggedGlassBehaviour;
	
	private Animal animal;
	
	/**
	 * Moved to each popped bubble's position and enabled only for 300 ms after touchTime by a
	 * scene behaviour.
	 */
	private GravityPoint gp = GravityPoint.createSquareGravityPoint(null, 5000, 10000, 0.01f);
	private long touchTime;
	
	private SoundPool sp = new SoundPool(3,AudioManager.STREAM_SYSTEM,0); 
	
	private SceneObject.IOnTouchListener bubbleOnTouchListener = new SceneObject.IOnTouchListener()
			{
				@Override
				public void onTouch(MotionEvent e, SceneObject obj, OGEContext context, float[] eyePosition, float[] touchDirection)
				{
					// The popped bubble is queued for removal rather than removed during touch
					// handling.
					context.getObjects().addToRemoveStack(obj);
					gp.setPoint(obj.getPosition());
					touchTime = System.currentTimeMillis();
					
					if (playPopSound)
						sp.play(soundPop, 0.5f, 0.5f, 0, 0, 1);
				}
			};
	private SpriteTouchDetector bubbleTouchDetector = new SpriteTouchDetector();
	private GestureDetector gestureDetector;
	
	public Renderer(Context context, OGEWallpaper lwp) 
	{
		super(context, lwp);
		
		gestureDetector = new GestureDetector(getContext(), this);
	}

	/**
	 * Runs after the superclass constructor, so getContext is available, and after sp exists,
	 * because field initializers run in textual order.
	 */
	private int soundPop = sp.load(getContext(), R.raw.sound_pop, 1);
	
	@Override
	public void initialize(OGEContext ogeContext) 
	{
		ConfigurationReader cr = new ConfigurationReader(ogeContext);
		cr.readContextConfigurationFromAssets("context.xml");
		cr.readResourcesConfigurationFromAssets("resources.xml");
		cr.readSceneConfigurationFromAssets("scene.xml");
		cr.readResourcesScenePair("glowworms/glowworms");
		cr.readResourcesScenePair("glowworms/fireflies");
		cr.readResourcesScenePair("bubbles/bubbles");
		
		cr.readResourcesSceneDir("blowballs");
		cr.readResourcesSceneDir("clouds");
		cr.readResourcesSceneDir("flowers");
		
		// Must come after the configs above, since the cat's parts are looked up by name among the
		// loaded scene objects.
		animal = Animal.getInstance(ogeContext);
		ogeContext.getSceneBehaviours().add(new ASceneBehaviour(null) {
			@Override
			public void dt(OGEContext context, long now,
					int step, float speedFactor) 
			{
				animal.dt(now, step, speedFactor);
			}
		});
		ogeContext.getOnTouchBehaviours().add(new AOnTouchBehaviour(null) {
			@Override
			public void onTouch(MotionEvent event, OGEContext context,
					float[] eyePos, float[] clickVec) 
			{
				// Touches steer the cat only while its default animation is running.
				if (animal.getCurrentAnimation() instanceof AnimationDefault)
				{
					// Projects the touch ray onto the z = -500 plane; a hit within 100 units of
					// (-20, -100) counts as a touch on the face.
					float[] touchPnt = CollisionDetector.getCollisionPointWithZPlane(eyePos, clickVec, -500);
					float[] pos = new float[]{-20,-100};
					
					if (Math.sqrt(Math.pow(touchPnt[0]-pos[0],2) + Math.pow(touchPnt[1]-pos[1],2)) < 100)
					{
						gestureDetector.onTouchEvent(event);
					}
					else
					{
						// Scales the hit by 1/512, shifts y down by 0.1 and normalizes; e.g. hit
						// (256, 51.2) gives (0.5, 0) and direction (1, 0).
						float[] touch = new float[]{touchPnt[0]/512.0f,touchPnt[1]/512.0f - 0.1f};
						
						float length = (float) Math.sqrt(touch[0]*touch[0]+touch[1]*touch[1]);
						
						Animal.touchTime = System.currentTimeMillis();
						Animal.touchDirection = new float[]{touch[0]/length,touch[1]/length};
					}
				}
				// Lifting the finger stops the music player, whatever the animation state.
				if (event.getAction() == MotionEvent.ACTION_UP)
					context.getMusicPlayer().stop();
			}
		});
		
		
		
		// Starts off; the behaviour below re-evaluates it every frame, enabling gp only
		// while now - touchTime stays within 300 ms.
		gp.setEnabled(false);
		ogeContext.getWorld().getGravityPoints().add(gp);
		ogeContext.getSceneBehaviours().add(new ASceneBehaviour(null) {
			@Override
			public void dt(OGEContext context, long now, int step,
					float speedFactor) {
				
				if (now - touchTime > 300)
					gp.setEnabled(false);
				else
					gp.setEnabled(true);
			}
		});
		
		// The flag is read when a bubble is configured, so toggling popping only changes bubbles
		// configured afterwards.
		ogeContext.getRandomObjects().getGroup("bubbles").getConfigurators().add(new AObjectConfigurator(null,ogeContext) {
			@Override
			public void configurate(SceneObject object, OGEContext context) {
				if (popBubblesOnTouch)
				{
					object.setTouchable(true);
					object.setTouchDetector(bubbleTouchDetector);
					object.setOnTouchListener(bubbleOnTouchListener);
				}
			}
			
			@Override
			public AObjectConfigurator copy() 
			{
				return null;
			}
		});
	}
	
	@Override
	public void update() 
	{
		// Pushes the current settings into the scene, which is how PopBubbles and PopBubbleSound
		// reach the static flags.
		API.getSettings(getContext()).apply(getOgeContext());
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Only events from face touches are fed to the detector, so this marks a tap on the face.
		Animal.faceTouchTime = System.currentTimeMillis();
		return false;
	}
}
