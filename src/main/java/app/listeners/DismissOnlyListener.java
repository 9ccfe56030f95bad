/*
 * Dialog button handler that dismisses the dialog for kind 0 and ignores the click for every other
 * kind. The button index plays no part.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissOnlyListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
