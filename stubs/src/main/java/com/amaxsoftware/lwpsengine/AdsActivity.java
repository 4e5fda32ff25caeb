/* Stand-in for the outside live-wallpaper framework's screens' common part: the content above the ads banner. */
package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class AdsActivity extends Activity
{
	protected abstract IActivityAdsManager createAdsManager();

	protected abstract boolean displayAds();

	protected void setContentAboveBanner(View content)
	{
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		if (displayAds())
			layout.addView(createAdsManager().getBannerView(this));
		setContentView(layout);
	}
}
