/* Stand-in for the outside OGE engine's configuration reader: it reads the scenes' objects and random groups from assets. */
package com.amaxsoftware.oge.configuration;

import android.util.Xml;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ConfigurationReader
{
	private final OGEContext context;

	public ConfigurationReader(OGEContext context)
	{
		this.context = context;
	}

	/** Camera and lights are the renderer's: the stand-in reads none. */
	public void readContextConfigurationFromAssets(String file)
	{
	}

	/** Textures and models are the renderer's: the stand-in reads none. */
	public void readResourcesConfigurationFromAssets(String file)
	{
	}

	public void readResourcesScenePair(String path)
	{
		readSceneConfigurationFromAssets(path + "_scene.xml");
	}

	public void readResourcesSceneDir(String dir)
	{
		readSceneConfigurationFromAssets(dir + "/scene.xml");
	}

	/**
	 * Reads <object name x y z size/> and <group name count size x1 y1 z1 x2 y2 z2 lifetime/>; an
	 * absent file reads as an empty scene.
	 */
	public void readSceneConfigurationFromAssets(String file)
	{
		try (InputStream in = context.getAndroidContext().getAssets().open(file))
		{
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			while (parser.next() != XmlPullParser.END_DOCUMENT)
			{
				if (parser.getEventType() != XmlPullParser.START_TAG)
					continue;
				String name = parser.getAttributeValue(null, "name");
				if (parser.getName().equals("object"))
					context.getObjects().add(new SceneObject(name, point(parser, ""), number(parser, "size")));
				else if (parser.getName().equals("group"))
					context.getRandomObjects().put(name, new OGEContext.RandomGroup(name, (int) number(parser, "count"),
							number(parser, "size"), point(parser, "1"), point(parser, "2"), (long) number(parser, "lifetime")));
			}
		}
		catch (FileNotFoundException e)
		{
			// no such scene
		}
		catch (IOException | XmlPullParserException e)
		{
			throw new IllegalStateException("Can't read " + file, e);
		}
	}

	private static float[] point(XmlPullParser parser, String suffix)
	{
		return new float[]{number(parser, "x" + suffix), number(parser, "y" + suffix), number(parser, "z" + suffix)};
	}

	private static float number(XmlPullParser parser, String attribute)
	{
		return Float.parseFloat(parser.getAttributeValue(null, attribute));
	}
}
