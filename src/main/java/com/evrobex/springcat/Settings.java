/*
 * Settings screen that edits the shared manager from API.getSettings, built with the application
 * context, and shows ads.
 */
package com.evrobex.springcat;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity
{

	@Override
	public SettingsManager getSettingsManager() 
	{
		return API.getSettings(getApplicationContext());
	}
	
	@Override
	protected IActivityAdsManager createAdsManager() 
	{
		return new GPSAdsManager(null,"YOUR_AD_UNIT_ID_1","YOUR_AD_UNIT_ID_2");
	}
	
	@Override
	protected boolean displayAds()
	{
		return true;
	}

}
