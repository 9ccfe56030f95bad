package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.ResultActivity;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import app.tools.AppPrefs;

/**
 * Kinds 0 and 1 dismiss the dialog. Any other kind does nothing on click.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        if (i2 == 0) {
            AppPrefs prefs = MainActivity.preferences;
            dialogInterface.dismiss();
        } else if (i2 != 1) {
            int DEFAULT_VALUE = DataPreview.DEFAULT_VALUE;
        } else {
            int DEFAULT_ZERO = ResultActivity.DEFAULT_ZERO;
            dialogInterface.dismiss();
        }
    }
}
