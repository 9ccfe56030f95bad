/*
 * Saves the switch state under the auto-generate Excel filename preference each time it is
 * toggled; apply writes in the background so the click does not wait on disk.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.peldavan.rechargecard.scanner.MySetting;

public final class AutoGenerateFilenameListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor = MySetting.settings.prefs.edit();
        editor.putBoolean("preferences_auto_generate_filename_excel", isChecked);
        editor.apply();
    }
}
