/* Stand-in for the outside live-wallpaper framework's settings manager. */
package com.amaxsoftware.lwpsengine.settings;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("settings")
public class SettingsManager
{
	/** Counts requestUpdate() calls; each running renderer compares it with the count it last saw. */
	private static int updateRequests;

	@XStreamImplicit
	private List<SettingsItem> items = new ArrayList<SettingsItem>();
	private transient EWorkType workType;

	/** The items in the file's order. */
	public List<SettingsItem> getItems()
	{
		return items;
	}

	public SettingsItem getSettingsItemByKey(String key)
	{
		for (SettingsItem item : items)
			if (key.equals(item.getKey()))
				return item;
		return null;
	}

	public void setWorkType(EWorkType workType)
	{
		this.workType = workType;
	}

	public void init()
	{
		for (SettingsItem item : items)
			item.setManager(this);
	}

	public void apply(OGEContext context)
	{
		for (SettingsItem item : items)
			item.apply(context);
	}

	/** Every running renderer calls update() before its next frame. */
	public void requestUpdate()
	{
		updateRequests++;
	}

	public static int getUpdateRequests()
	{
		return updateRequests;
	}
}
