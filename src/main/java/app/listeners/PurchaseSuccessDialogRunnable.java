package app.listeners;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.R;

/**
 * Success dialog shown on the main screen after a purchase is acknowledged. Its only button runs
 * ExitAppListener.
 */
public final class PurchaseSuccessDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final int tier;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        AlertController.AlertParams params = builder.a;
        params.e = params.a.getText(R.string.transaction_successful);
        int i = this.tier;
        // Tier 1 sets the premium message and tier 2 the remove-ads message. Any other tier leaves
        // the dialog with only a title.
        if (i == 1) {
            params.g = mainActivity.getString(R.string.buy_premium_successful);
        } else if (i == 2) {
            params.g = mainActivity.getString(R.string.buy_remove_ads_successful);
        }
        ExitAppListener exitAppListener = new ExitAppListener(mainActivity);
        params.h = params.a.getText(R.string.restart_app);
        params.i = exitAppListener;
        Dialog dialog = builder.a();
        // Back and outside taps cannot dismiss the dialog, so its single button is the only way
        // out.
        dialog.setCancelable(false);
        dialog.show();
    }

    public PurchaseSuccessDialogRunnable(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.tier = i;
    }
}
