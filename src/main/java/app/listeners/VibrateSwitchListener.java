/*
 * Stores the switch's checked state under "preferences_vibrate" in the shared preferences of the
 * static MySetting.settings instance each time the switch changes, using apply for an asynchronous
 * write.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.peldavan.rechargecard.scanner.MySetting;

public final class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {
	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
		SharedPreferences.Editor editor = MySetting.settings.prefs.edit();
		editor.putBoolean("preferences_vibrate", check);
		editor.apply();
	}
}
