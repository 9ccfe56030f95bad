/*
 * Passes each check change of the switch straight to setWriteOverride on the shared
 * MySetting.settings instance.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.peldavan.rechargecard.scanner.MySetting;

import app.tools.AppPrefs;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MySetting.settings.setWriteOverride(isChecked);
    }
}
