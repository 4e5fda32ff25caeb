/* Stand-in for the outside live-wallpaper framework's launcher screen: a button that opens the settings, and the ads banner. */
package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public abstract class LauncherActivity extends Activity
{
	public abstract Class<?> getSettingsActivityClass();

	protected abstract IActivityAdsManager createAdsManager();

	protected abstract boolean displayAds();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button settings = new Button(this);
		settings.setText("Settings");
		settings.setOnClickListener(view -> startActivity(new Intent(this, getSettingsActivityClass())));
		layout.addView(settings, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		if (displayAds())
			layout.addView(createAdsManager().getBannerView(this));
		setContentView(layout);
	}
}
