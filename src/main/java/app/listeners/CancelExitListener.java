package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import app.tools.AppPrefs;

/**
 * Kind 0 cancels the dialog and ends the process with status 0. Any other kind does nothing and
 * leaves the dialog to close on its own.
 */
public final class CancelExitListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelExitListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AppPrefs appPrefs = MainActivity.preferences;
                dialogInterface.cancel();
                System.exit(0);
                return;
            default:
                int DEFAULT_VALUE = DataPreview.DEFAULT_VALUE;
                return;
        }
    }
}
