package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.MainActivity;

import app.tools.AppPrefs;

/**
 * Only dismisses the dialog, whichever button was clicked.
 */
public final class DismissAlertListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppPrefs preferences = MainActivity.preferences;
        dialogInterface.dismiss();
    }
}
