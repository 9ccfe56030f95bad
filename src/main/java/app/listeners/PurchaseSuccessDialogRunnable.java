/*
 * Shows a non-cancelable success dialog on MainActivity after a purchase, filling the alert
 * builder's params directly. Tier 1 gives the premium message, tier 2 the remove-ads message, and
 * any other tier leaves the message empty. The only button is the restart one, handled by
 * ExitAppListener.
 */
package app.listeners;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.R;

public final class PurchaseSuccessDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final int tier;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        AlertController.AlertParams params = builder.P;
        params.mTitle = params.mContext.getText(R.string.transaction_successful);
        int i = this.tier;
        if (i == 1) {
            params.mMessage = mainActivity.getString(R.string.buy_premium_successful);
        } else if (i == 2) {
            params.mMessage = mainActivity.getString(R.string.buy_remove_ads_successful);
        }
        ExitAppListener exitAppListener = new ExitAppListener(mainActivity);
        params.mPositiveButtonText = params.mContext.getText(R.string.restart_app);
        params.mPositiveButtonListener = exitAppListener;
        Dialog dialog = builder.create();
        // Being non-cancelable, back presses and outside taps do not close it, so the restart
        // button is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    public PurchaseSuccessDialogRunnable(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.tier = i;
    }
}
