/*
 * Shows a non-cancelable success dialog after a purchase made on the upgrade screen; tier 1 picks
 * the premium message, tier 2 the remove-ads message, and any other value leaves the message
 * empty.
 */
package app.listeners;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

public final class UpgradeSuccessDialogRunnable implements Runnable {
    public final UpgradeVIPActivity activity;
    public final int tier;

    @Override
    public final void run() {
        UpgradeVIPActivity upgradeVIPActivity = this.activity;
        // The builder uses the screen's activity field as its context, while the message strings
        // come from the upgrade screen itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(upgradeVIPActivity.activity);
        AlertController.AlertParams params = builder.P;
        params.mTitle = params.mContext.getText(R.string.transaction_successful);
        int i = this.tier;
        if (i == 1) {
            params.mMessage = upgradeVIPActivity.getString(R.string.buy_premium_successful);
        } else if (i == 2) {
            params.mMessage = upgradeVIPActivity.getString(R.string.buy_remove_ads_successful);
        }
        // RestartAppListener finishes the task's activities and exits the process; with cancel
        // disabled, this button is the only way out.
        RestartAppListener restartAppListener = new RestartAppListener(upgradeVIPActivity);
        params.mPositiveButtonText = params.mContext.getText(R.string.restart_app);
        params.mPositiveButtonListener = restartAppListener;
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    public UpgradeSuccessDialogRunnable(UpgradeVIPActivity upgradeVIPActivity, int i) {
        this.activity = upgradeVIPActivity;
        this.tier = i;
    }
}
