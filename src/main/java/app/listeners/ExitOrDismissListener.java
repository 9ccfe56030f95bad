package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import app.tools.AppPrefs;

/**
 * Mode 0 ends the whole process. Any other mode only closes the dialog.
 */
public final class ExitOrDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                AppPrefs preferences = MainActivity.preferences;
                // Exits with status 0 straight away, without finishing activities first.
                System.exit(0);
                return;
            default:
                int defaultValue = DataPreview.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
        }
    }

    public ExitOrDismissListener(int i) {
        this.mode = i;
    }
}
