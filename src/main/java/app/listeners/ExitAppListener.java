/*
 * Dialog button handler that finishes the main activity and the activities below it in its task
 * with the same affinity, then ends the process with status 1.
 */
package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.MainActivity;

public final class ExitAppListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finishAffinity();
        System.exit(1);
    }
}
