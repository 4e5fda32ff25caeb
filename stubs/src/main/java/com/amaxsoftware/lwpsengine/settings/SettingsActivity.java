/* Stand-in for the outside live-wallpaper framework's settings screen: the manager's items in a scrolling list, and the ads banner. */
package com.amaxsoftware.lwpsengine.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.AdsActivity;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;

import java.util.function.Consumer;

public abstract class SettingsActivity extends AdsActivity
{
	private LinearLayout list;

	public abstract SettingsManager getSettingsManager();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ScrollView scroll = new ScrollView(this);
		list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(list);
		setContentAboveBanner(scroll);
		showItems();
	}

	/** Shown anew after every change, so that each box shows the current state. */
	private void showItems()
	{
		list.removeAllViews();
		for (SettingsItem item : getSettingsManager().getItems())
		{
			if (item instanceof CheckBoxItem)
			{
				CheckBoxItem checkBox = (CheckBoxItem) item;
				addCheckBox(item.getTitle(), checkBox.getState(), checked -> {
					checkBox.updateState(checked);
					checkBox.getManager().requestUpdate();
				});
			}
			else if (item instanceof OptionsListItem)
			{
				OptionsListItem optionsList = (OptionsListItem) item;
				TextView title = new TextView(this);
				title.setText(item.getTitle());
				list.addView(title);
				for (SettingsListOption option : optionsList.getOptions())
					addCheckBox(option.getTitle(), option.isChecked(), checked -> {
						option.setChecked(checked);
						optionsList.save();
					});
			}
		}
	}

	private void addCheckBox(String title, boolean state, Consumer<Boolean> onChange)
	{
		CheckBox box = new CheckBox(this);
		box.setText(title);
		box.setChecked(state);
		box.setOnCheckedChangeListener((view, checked) -> {
			onChange.accept(checked);
			showItems();
		});
		list.addView(box);
	}
}
