/*
 * Stores the toggle's checked state as the play-beep preference; apply updates memory at once and
 * writes to disk asynchronously.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.peldavan.rechargecard.scanner.MySetting;

public final class BeepPreferenceListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor = MySetting.settings.prefs.edit();
        editor.putBoolean("preferences_play_beep", isChecked);
        editor.apply();
    }
}
