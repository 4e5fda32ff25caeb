/*
 * Robolectric tests that build the launcher and settings activities through their lifecycle, then
 * find views by their exact text to click them and check the outcome. view() searches the
 * activity's whole window, and checkBox() reads items from the manager that API.getSettings
 * returns. States set through checkBox() before a screen is built therefore show on that screen.
 */
package com.evrobex.springcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Starts the launcher and settings screens as Android does. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void launcherOpensTheSettingsAndShowsTheBanner()
	{
		// setup() takes the activity through create, start and resume, so the button and the
		// banner exist before any lookup.
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		// view() throws when nothing shows this text, so this call alone asserts that the banner
		// is present.
		view(launcher, "Ad: YOUR_AD_UNIT_ID_1");
		view(launcher, "Settings").performClick();
		// Robolectric records the started intent instead of opening the screen, so the test checks
		// its target class.
		assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsScreenChangesTheItems()
	{
		// These are set before the screen is built, so its boxes start with these states.
		checkBox("clouds.enabled").updateState(true);
		checkBox("popBubbles").updateState(false);
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		view(settings, "Ad: YOUR_AD_UNIT_ID_1");

		// Clicking unchecks this option, and its save must carry the change into clouds.enabled.
		view(settings, "Clouds").performClick();
		assertFalse(checkBox("clouds.enabled").getState());
		// This is looked up again, not kept from before the click, because each change rebuilds
		// the list and drops the old views.
		assertFalse(((CheckBox) view(settings, "Show clouds")).isChecked());

		view(settings, "Pop bubbles by touch").performClick();
		assertTrue(checkBox("popBubbles").getState());
	}

	/**
	 * An unknown key gives null, which fails only when used; a key of another item type fails the
	 * cast.
	 */
	private CheckBoxItem checkBox(String key)
	{
		return (CheckBoxItem) API.getSettings(RuntimeEnvironment.getApplication()).getSettingsItemByKey(key);
	}

	/** The view that shows exactly this text. */
	private View view(Activity activity, String text)
	{
		ArrayList<View> views = new ArrayList<View>();
		// The Android search matches text that contains the string, ignoring case, so "Clouds"
		// also finds "Show clouds"; the loop below keeps only the exact match.
		activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : views)
			if (((TextView) view).getText().toString().equals(text))
				return view;
		throw new AssertionError("No view shows " + text);
	}
}
