/*
 * Dialog button handler with two behaviours: mode 0 ends the whole process with exit status 0, and
 * any other mode just dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ExitOrDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                System.exit(0);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }

    public ExitOrDismissListener(int i) {
        this.mode = i;
    }
}
