/*
 * Dialog button handler whose behavior depends on kind: kind 0 cancels the dialog and then ends
 * the whole process, and any other kind ignores the click.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelExitListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelExitListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                System.exit(0);
                return;
            default:
                return;
        }
    }
}
