/* Stand-in for the outside live-wallpaper framework's settings item. */
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SettingsItem
{
	@XStreamAsAttribute
	private String key;
	@XStreamAsAttribute
	private String title;
	private transient SettingsManager manager;

	public String getKey()
	{
		return key;
	}

	public String getTitle()
	{
		return title;
	}

	public SettingsManager getManager()
	{
		return manager;
	}

	public void setManager(SettingsManager manager)
	{
		this.manager = manager;
	}

	/** What an effect's switch does to the picture is the renderer's: by default nothing. */
	public void apply(OGEContext context)
	{
	}
}
