/*
 * Applies the number length chosen in a spinner dialog: it maps the spinner position to a length,
 * stores it both in the static MainActivity.numberLength and in preferences, refreshes the scan
 * prompt and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Spinner;

import com.peldavan.rechargecard.scanner.MainActivity;

public final class LengthSelectListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Spinner spinner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        // The clicked button index i is discarded and reused for the result; positions 1 to 11 map
        // to lengths 10 to 20, that is position plus 9, so position 4 gives 13.
        switch (this.spinner.getSelectedItemPosition()) {
            case 1:
                i = 10;
                break;
            case 2:
                i = 11;
                break;
            case 3:
                i = 12;
                break;
            case 4:
                i = 13;
                break;
            case 5:
                i = 14;
                break;
            case 6:
                i = 15;
                break;
            case 7:
                i = 16;
                break;
            case 8:
                i = 17;
                break;
            case 9:
                i = 18;
                break;
            case 10:
                i = 19;
                break;
            case 11:
                i = 20;
                break;
            // Position 0 and any unlisted position store 1020.
            default:
                i = 1020;
                break;
        }
        MainActivity.numberLength = i;
        SharedPreferences.Editor edit = MainActivity.preferences.prefs.edit();
        edit.putInt("LENGTH_OF_NUMBER", i);
        edit.apply();
        // Called after numberLength is updated, so the static value it can read is already the new
        // one.
        mainActivity.updateScanPrompt();
        dialogInterface.dismiss();
    }

    public LengthSelectListener(MainActivity mainActivity, Spinner spinner) {
        this.activity = mainActivity;
        this.spinner = spinner;
    }
}
