/* Stand-in for the outside OGE engine's context: it holds the scene and runs its behaviours, renders nothing. */
package com.amaxsoftware.oge;

import android.content.Context;
import android.view.MotionEvent;

import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.context.ASceneBehaviour;
import com.amaxsoftware.oge.context.GravityPoint;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.SceneObjects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OGEContext
{
	private final Context androidContext;
	private final SceneObjects objects = new SceneObjects();
	private final List<ASceneBehaviour> sceneBehaviours = new ArrayList<ASceneBehaviour>();
	private final List<AOnTouchBehaviour> onTouchBehaviours = new ArrayList<AOnTouchBehaviour>();
	private final World world = new World();
	private final RandomObjects randomObjects = new RandomObjects();
	private final MusicPlayer musicPlayer = new MusicPlayer();

	public OGEContext(Context androidContext)
	{
		this.androidContext = androidContext;
	}

	/**
	 * One frame: every scene behaviour, then the random groups, then the objects handed to the
	 * remove stack go.
	 */
	public void frame(long now, int step)
	{
		for (ASceneBehaviour behaviour : sceneBehaviours)
			behaviour.dt(this, now, step, step / 1000f);
		for (RandomGroup group : randomObjects.values())
			group.frame(this, now);
		objects.removeStacked();
	}

	/**
	 * The eye stands at the origin; the touch's ray points at the screen point laid out 1024 wide
	 * on the plane z = -500.
	 */
	public void touch(MotionEvent event, int width, int height)
	{
		float[] eye = new float[3];
		float[] vector = {(event.getX() / width - 0.5f) * 1024, (0.5f - event.getY() / height) * 1024 * height / width, -500};
		float length = (float) Math.sqrt(vector[0] * vector[0] + vector[1] * vector[1] + vector[2] * vector[2]);
		for (int i = 0; i < 3; i++)
			vector[i] /= length;

		for (AOnTouchBehaviour behaviour : onTouchBehaviours)
			behaviour.onTouch(event, this, eye, vector);
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			for (SceneObject object : objects)
				if (object.isTouchable() && object.getTouchDetector().isTouched(object, eye, vector))
					object.getOnTouchListener().onTouch(event, object, this, eye, vector);
	}

	public Context getAndroidContext()
	{
		return androidContext;
	}

	public SceneObjects getObjects()
	{
		return objects;
	}

	public List<ASceneBehaviour> getSceneBehaviours()
	{
		return sceneBehaviours;
	}

	public List<AOnTouchBehaviour> getOnTouchBehaviours()
	{
		return onTouchBehaviours;
	}

	public World getWorld()
	{
		return world;
	}

	public RandomObjects getRandomObjects()
	{
		return randomObjects;
	}

	public MusicPlayer getMusicPlayer()
	{
		return musicPlayer;
	}

	/** The stand-in has no physics: the world only keeps its gravity points. */
	public static class World
	{
		private final List<GravityPoint> gravityPoints = new ArrayList<GravityPoint>();

		public List<GravityPoint> getGravityPoints()
		{
			return gravityPoints;
		}
	}

	/** The stand-in plays no music: it only keeps whether it was stopped. */
	public static class MusicPlayer
	{
		private boolean stopped;

		public void stop()
		{
			stopped = true;
		}

		public boolean isStopped()
		{
			return stopped;
		}
	}

	public static class RandomObjects extends LinkedHashMap<String, RandomGroup>
	{
		public RandomGroup getGroup(String name)
		{
			return get(name);
		}
	}

	/**
	 * Keeps count objects named after the group at random places in its box; each lives lifetime
	 * ms, then floats away and is replaced.
	 */
	public static class RandomGroup
	{
		private final String name;
		private final int count;
		private final float size;
		private final float[] min, max;
		private final long lifetime;
		private final List<AObjectConfigurator> configurators = new ArrayList<AObjectConfigurator>();
		private final Map<SceneObject, Long> born = new LinkedHashMap<SceneObject, Long>();

		public RandomGroup(String name, int count, float size, float[] min, float[] max, long lifetime)
		{
			this.name = name;
			this.count = count;
			this.size = size;
			this.min = min;
			this.max = max;
			this.lifetime = lifetime;
		}

		public List<AObjectConfigurator> getConfigurators()
		{
			return configurators;
		}

		void frame(OGEContext context, long now)
		{
			SceneObjects objects = context.getObjects();
			for (Iterator<Map.Entry<SceneObject, Long>> it = born.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry<SceneObject, Long> entry = it.next();
				if (!objects.contains(entry.getKey()) || now - entry.getValue() > lifetime)
				{
					objects.remove(entry.getKey());
					it.remove();
				}
			}
			while (born.size() < count)
			{
				float[] position = new float[3];
				for (int i = 0; i < 3; i++)
					position[i] = min[i] + (float) Math.random() * (max[i] - min[i]);
				SceneObject object = new SceneObject(name, position, size);
				for (AObjectConfigurator configurator : configurators)
					configurator.configurate(object, context);
				objects.add(object);
				born.put(object, now);
			}
		}
	}
}
