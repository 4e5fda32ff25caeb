/*
 * Tests on the settings manager the app reads: which item classes it builds, how the quick-effects
 * list (fastConfig) mirrors the per-effect ".enabled" checkboxes, and how fastConfig's save()
 * writes back to them. API.getSettings hands out the same manager on each call, as the first test
 * asserts, so state changed in one test would stay for the next. read() therefore sets all six
 * effect checkboxes back to true before each test.
 */
package com.evrobex.springcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	private SettingsManager settings;
	private API.FastConfig fastConfig;

	@Before
	public void read()
	{
		settings = API.getSettings(RuntimeEnvironment.getApplication());
		fastConfig = (API.FastConfig) settings.getSettingsItemByKey("fastConfig");
		for (String key : new String[]{"glowworms", "fireflies", "clouds", "blowballs", "bubbles", "flowers"})
			checkBox(key + ".enabled").updateState(true);
	}

	@Test
	public void settingsXmlIsReadOncePerProcess()
	{
		// These keys must be built as the app's own item classes, not as plain checkboxes.
		assertTrue(settings.getSettingsItemByKey("popBubbles") instanceof API.PopBubbles);
		assertTrue(settings.getSettingsItemByKey("popBubbleSound") instanceof API.PopBubbleSound);
		// The quick list holds six options.
		assertEquals(6, fastConfig.getOptions().size());
		assertSame(settings, API.getSettings(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void quickEffectsMirrorTheCheckboxesAndSaveBackToThem()
	{
		// Options are read from the checkboxes, so turning clouds off unchecks only the clouds
		// option.
		checkBox("clouds.enabled").updateState(false);
		assertFalse(option("clouds").isChecked());
		assertTrue(option("wisps").isChecked());

		// The update counter is static and keeps growing across tests, so the test compares
		// against the count read just before and expects exactly one more.
		int updateRequests = SettingsManager.getUpdateRequests();
		// Unchecking wisps and saving turns off fireflies.enabled but leaves glowworms.enabled as
		// it was.
		option("wisps").setChecked(false);
		fastConfig.save();
		assertFalse(checkBox("fireflies.enabled").getState());
		assertTrue(checkBox("glowworms.enabled").getState());
		assertEquals(updateRequests + 1, SettingsManager.getUpdateRequests());
	}

	@Test
	public void optionNotInItemsChangesNothing()
	{
		String[][] items = fastConfig.items;
		// This keeps only the first two rows of items. The clouds option then neither mirrors nor
		// saves to its checkbox, so it reads unchecked while clouds.enabled stays true.
		fastConfig.items = Arrays.copyOf(items, 2);
		try
		{
			assertFalse(option("clouds").isChecked());
			fastConfig.save();
			assertTrue(checkBox("clouds.enabled").getState());
		}
		finally
		{
			// fastConfig is shared, so its rows are restored even when an assertion fails.
			fastConfig.items = items;
		}
	}

	private CheckBoxItem checkBox(String key)
	{
		return (CheckBoxItem) settings.getSettingsItemByKey(key);
	}

	private SettingsListOption option(String id)
	{
		for (SettingsListOption option : fastConfig.getOptions())
			if (option.getId().equals(id))
				return option;
		// Callers use the result at once, so an unknown id fails with a NullPointerException.
		return null;
	}
}
