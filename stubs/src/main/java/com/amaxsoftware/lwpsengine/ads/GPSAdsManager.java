/* Stand-in for the outside framework's ads manager: the ad service is not rebuilt, no ad is loaded and the banner is a placeholder. */
package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager
{
	private final String unitId;

	public GPSAdsManager(Activity activity, String unitId1, String unitId2)
	{
		unitId = unitId1;
	}

	@Override
	public View getBannerView(Activity activity)
	{
		TextView banner = new TextView(activity);
		banner.setText("Ad: " + unitId);
		banner.setGravity(Gravity.CENTER);
		banner.setMinHeight(100);
		banner.setBackgroundColor(Color.LTGRAY);
		banner.setTextColor(Color.BLACK);
		return banner;
	}
}
