package app.listeners;

import android.content.DialogInterface;

import app.tools.AppPrefs;
import com.peldavan.rechargecard.scanner.MainActivity;

public final class ExitAppListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppPrefs prefs = MainActivity.preferences;
        // Closes every activity in this task first, then ends the process with exit status 1.
        activity.finishAffinity();
        System.exit(1);
    }
}
