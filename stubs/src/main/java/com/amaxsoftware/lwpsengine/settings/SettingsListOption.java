/* Stand-in for the outside live-wallpaper framework's option of a list item. */
package com.amaxsoftware.lwpsengine.settings;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("option")
public class SettingsListOption
{
	@XStreamAsAttribute
	private String id;
	@XStreamAsAttribute
	private String title;
	@XStreamAsAttribute
	private boolean checked;

	public String getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}
}
