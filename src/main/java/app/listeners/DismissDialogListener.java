package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.MainActivity;

import app.tools.AppPrefs;

/**
 * Closes the dialog and nothing else. The clicked button index is ignored.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppPrefs need = MainActivity.preferences;
        dialogInterface.dismiss();
    }
}
