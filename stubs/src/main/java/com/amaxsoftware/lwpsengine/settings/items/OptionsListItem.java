/* Stand-in for the outside live-wallpaper framework's list of options. */
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("OptionsList")
public class OptionsListItem extends SettingsItem
{
	@XStreamImplicit
	protected List<SettingsListOption> options = new ArrayList<SettingsListOption>();

	public List<SettingsListOption> getOptions()
	{
		return options;
	}

	/** Called after an option changed. */
	public void save()
	{
		getManager().requestUpdate();
	}
}
