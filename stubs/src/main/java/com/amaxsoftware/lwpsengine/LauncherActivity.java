/* Stand-in for the outside live-wallpaper framework's launcher screen: a button that opens the settings, and the ads banner. */
package com.amaxsoftware.lwpsengine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public abstract class LauncherActivity extends AdsActivity
{
	public abstract Class<?> getSettingsActivityClass();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Button settings = new Button(this);
		settings.setText("Settings");
		settings.setOnClickListener(view -> startActivity(new Intent(this, getSettingsActivityClass())));
		setContentAboveBanner(settings);
	}
}
