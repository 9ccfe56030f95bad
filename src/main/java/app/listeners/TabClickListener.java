/*
 * Handles a tap on one tab in the settings screen's tab row. It scrolls the row toward that tab,
 * restyles every tab so only this one is highlighted, derives a card-number length from the tab's
 * label and stores it in shared preferences. Each tab gets its own listener, and all of them share
 * the same tabs array but hold different indexes.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.R;

import java.util.Arrays;
import java.util.List;

public final class TabClickListener implements View.OnClickListener {
	public final MySetting settings;
	public final TextView[] tabs;
	public final int index;

	@Override
	public final void onClick(View v) {

		int scrollX = tabs[index].getLeft() - 0;
		// The target x is the tab's horizontal center: for example, a left edge of 300 and a width
		// of 120 give 360.
		int widthScreen = scrollX + (tabs[index].getWidth() / 2);
		settings.scrollView.smoothScrollTo(widthScreen, 0);
		settings.scrollView.setSmoothScrollingEnabled(true);
		// Every tab is reset before the highlight is applied, so the selected tab ends up red at
		// size 18 and the others plain at size 17; reversing this order would erase the highlight.
		for (int i = 0, length = tabs.length; i < length; i++) {
			tabs[i].setTextColor(ContextCompat.getColor(settings.getApplicationContext(), R.color.text_in_settings));
			tabs[i].setTypeface(null, Typeface.NORMAL);
			tabs[i].setTextSize(17);
		}
		tabs[index].setTextColor(ContextCompat.getColor(settings.getApplicationContext(), R.color.red));
		tabs[index].setTextSize(18);

		int length_of_card_number;
		String textSelected = tabs[index].getText().toString();
		List<String> selected = Arrays.asList(settings.getResources().getStringArray(R.array.list_config));
		// The first match wins. A label containing the first list_config entry gives 1020;
		// otherwise "10" through "20" are tested in order, so "120" yields 12 because "12" is
		// tested before "20". Labels matching none fall back to 1020.
		if (textSelected.contains(selected.get(0))) {
			length_of_card_number = 1020;
		} else if (textSelected.contains("10")) {
			length_of_card_number = 10;
		} else if (textSelected.contains("11")) {
			length_of_card_number = 11;
		} else if (textSelected.contains("12")) {
			length_of_card_number = 12;
		} else if (textSelected.contains("13")) {
			length_of_card_number = 13;
		} else if (textSelected.contains("14")) {
			length_of_card_number = 14;
		} else if (textSelected.contains("15")) {
			length_of_card_number = 15;
		} else if (textSelected.contains("16")) {
			length_of_card_number = 16;
		} else if (textSelected.contains("17")) {
			length_of_card_number = 17;
		} else if (textSelected.contains("18")) {
			length_of_card_number = 18;
		} else if (textSelected.contains("19")) {
			length_of_card_number = 19;
		} else if (textSelected.contains("20")) {
			length_of_card_number = 20;
		} else length_of_card_number = 1020;

		// Writes through the static MySetting.settings instance rather than this listener's
		// settings field; apply updates memory at once and writes to disk asynchronously.
		SharedPreferences.Editor editor = MySetting.settings.prefs.edit();
		editor.putInt("LENGTH_OF_NUMBER", length_of_card_number);
		editor.apply();
		return;
	}

	public TabClickListener(MySetting settings2, TextView[] tabs2, int varIndex) {
		super();
		settings = settings2;
		tabs = tabs2;
		index = varIndex;
	}
}
