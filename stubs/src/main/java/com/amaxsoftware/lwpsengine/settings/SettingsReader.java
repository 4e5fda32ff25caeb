/* Stand-in for the outside live-wallpaper framework's settings reader: it reads the settings from assets with XStream. */
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader
{
	private static final Class<?>[] OWN_CLASSES = {SettingsManager.class, SettingsListOption.class, CheckBoxItem.class, OptionsListItem.class};
	private Class<?>[] additionalClasses = {};

	/** Item classes of the app's own, read beside the framework's. */
	public void setAdditionalClassesWithAnnonations(Class<?>[] classes)
	{
		additionalClasses = classes;
	}

	/** Items are built through their constructors, so that their field initializers run. */
	public SettingsManager getConfiguredSM(Context context, String file) throws IOException
	{
		XStream xstream = new XStream(new PureJavaReflectionProvider());
		xstream.processAnnotations(OWN_CLASSES);
		xstream.processAnnotations(additionalClasses);
		xstream.allowTypes(OWN_CLASSES);
		xstream.allowTypes(additionalClasses);
		try (InputStream in = context.getAssets().open(file))
		{
			return (SettingsManager) xstream.fromXML(in);
		}
	}
}
