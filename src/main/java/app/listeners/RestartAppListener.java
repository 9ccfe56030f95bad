/*
 * Restart button handler for the upgrade screen: finishAffinity closes this activity and those
 * below it in the task, then System.exit ends the process with status 1.
 */
package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

public final class RestartAppListener implements DialogInterface.OnClickListener {
    public final UpgradeVIPActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishAffinity();
        System.exit(1);
    }

    public RestartAppListener(UpgradeVIPActivity upgradeVIPActivity) {
        this.activity = upgradeVIPActivity;
    }
}
