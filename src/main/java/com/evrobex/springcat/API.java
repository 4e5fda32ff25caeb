/*
 * Defines the wallpaper's settings as one lazily built, shared SettingsManager read from
 * settings.xml, plus three custom item types that are registered with the reader so it can create
 * them from that file. FastConfig is a multi-select list that mirrors six separate checkbox
 * settings: it writes them on save and reads them back whenever its options are listed. PopBubbles
 * and PopBubbleSound copy their checkbox state into static Renderer flags when the manager applies
 * settings.
 */
package com.evrobex.springcat;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class API
{
	@XStreamAlias("FastConfig")
	public static class FastConfig extends OptionsListItem
	{
		/**
		 * Each row pairs an option id, matched ignoring case, with the key of the checkbox it
		 * mirrors; getCBItem casts whatever that key returns.
		 */
		protected String[][] items = {
			{"glowworms","glowworms.enabled"},
			{"wisps","fireflies.enabled"},
			{"clouds","clouds.enabled"},
			{"blowballs","blowballs.enabled"},
			{"bubbles","bubbles.enabled"},
			{"flowers","flowers.enabled"}
		};
		@Override
		public void save()
		{
			List<String> opts = new ArrayList<String>();
			
			for (SettingsListOption opt : options)
				if (opt.isChecked())
					opts.add(opt.getId());
			
			// Every mapped checkbox is rewritten, so an unchecked option turns its feature off;
			// e.g. only "clouds" checked sets clouds.enabled true and the other five false.
			for (String[] item : items)
				getCBItem(item[1]).updateState(optsListContainsKey(opts, item[0]));
			
			getManager().requestUpdate();
		}
		protected boolean optsListContainsKey(List<String> opts, String key)
		{
			for (String optKey : opts)
				if (key.equalsIgnoreCase(optKey))
					return true;
			return false;
		}
		protected CheckBoxItem getCBItem(String id)
		{
			return (CheckBoxItem) API.settings.getSettingsItemByKey(id);
		}
		protected boolean isItemChecked(String id)
		{
			for (String[] item : items)
				if (item[0].equalsIgnoreCase(id))
					return getCBItem(item[1]).getState();
			return false;
		}
		@Override
		public List<SettingsListOption> getOptions() 
		{
			// Check marks are rebuilt from the checkbox states on each call, so the list reflects
			// changes made through the individual checkboxes.
			List<SettingsListOption> list = super.getOptions();
			for (SettingsListOption opt : list)
				opt.setChecked(isItemChecked(opt.getId()));
			return options;
		}
	}
	
	@XStreamAlias("PopBubbles")
	public static class PopBubbles extends CheckBoxItem
	{
		@Override
		public void apply(OGEContext context)
		{
			Renderer.popBubblesOnTouch = this.getState();
		}
	}
	
	@XStreamAlias("PopBubbleSound")
	public static class PopBubbleSound extends CheckBoxItem
	{
		@Override
		public void apply(OGEContext context)
		{
			Renderer.playPopSound = this.getState();
		}
	}
	
	private static SettingsManager settings;
	/**
	 * Built once and then shared by the settings screen and Renderer.update; the custom classes
	 * are registered before parsing so their aliases resolve.
	 */
	public static SettingsManager getSettings(Context context)
	{
		if (settings == null)
		{
			try 
			{
				SettingsReader reader = new SettingsReader();
				reader.setAdditionalClassesWithAnnonations(new Class[]{FastConfig.class, PopBubbles.class, PopBubbleSound.class});
				settings = reader.getConfiguredSM(context,"settings.xml");
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			settings.setWorkType(EWorkType.PRO);
			settings.init();
		}
		return settings;
	}
}
