/*
 * Dialog button handler that dismisses the dialog for kinds 0 and 1, which behave the same, and
 * ignores the click for any other kind.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        if (i2 == 0) {
            dialogInterface.dismiss();
        } else if (i2 != 1) {
            // Any other kind does nothing.
        } else {
            dialogInterface.dismiss();
        }
    }
}
