/*
 * Opens a store page from the settings or tools screen: action 0 treats the owner as a MySetting
 * and any other action as a ToolActivity, whose update helper opens the trimmed
 * UpdateChecker.packageOverride or, when that is blank, the app's own package name.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.tools.UpdateChecker;
import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.ToolActivity;

public final class UpdateAppClickListener implements View.OnClickListener {
	public final int action;
	public final AppCompatActivity owner;

	@Override
	public final void onClick(View v) {
		switch(action) {
		case 0: {
			MySetting setting = (MySetting) owner;
			try {
				if (!UpdateChecker.packageOverride.trim().equals(""))
					setting.updater.openMarket(UpdateChecker.packageOverride.trim());
				else
					setting.updater.openMarket(setting.getPackageName());
			} catch (Exception ex) {
				// Any exception on the first try leads to one more try with the app's own package
				// name.
				setting.updater.openMarket(setting.getPackageName());
			}
			break;
		}
		default: {
			// The owner must match the action, or this cast throws.
			ToolActivity toolActivity = (ToolActivity) owner;
			try {
				if (!UpdateChecker.packageOverride.trim().equals(""))
					toolActivity.updateHelper.openMarket(UpdateChecker.packageOverride.trim());
				else
					toolActivity.updateHelper.openMarket(toolActivity.getPackageName());
			} catch (Exception ex) {
				toolActivity.updateHelper.openMarket(toolActivity.getPackageName());
			}
			break;
		}
		}
		return;
	}

	public UpdateAppClickListener(AppCompatActivity owner2, int varType) {
		super();
		this.action = varType;
		this.owner = owner2;
	}
}
