/*
 * Entry activity for the wallpaper: it names Settings as the engine's settings screen and supplies
 * an ad manager, with ads always shown.
 */
package com.evrobex.springcat;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity
{

	@Override
	public Class<?> getSettingsActivityClass() 
	{
		return Settings.class;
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
