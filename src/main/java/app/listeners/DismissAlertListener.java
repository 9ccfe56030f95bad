/*
 * Dialog button handler that dismisses whichever dialog it is attached to, whatever button was
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissAlertListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
