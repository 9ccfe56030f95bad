package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.ResultActivity;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

/**
 * Kind 0 dismisses the dialog. Any other kind does nothing on click.
 */
public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissOnlyListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int DEFAULT_ZERO = ResultActivity.DEFAULT_ZERO;
                dialogInterface.dismiss();
                return;
            default:
                int DEFAULT_VALUE = DataPreview.DEFAULT_VALUE;
                return;
        }
    }
}
