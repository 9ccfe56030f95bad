/*
 * Dialog button handler that takes the typed prefix, shows it in the main screen's prefix view and
 * stores it under PREFIX_RECHARGE. Both the view and the preferences are reached statically
 * through MainActivity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.MainActivity;

public final class SavePrefixListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText input;

    public SavePrefixListener(MainActivity mainActivity, EditText editText) {
        this.activity = mainActivity;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The text is taken exactly as typed, with no trimming, so any spaces are shown and saved
        // too.
        String prefix = this.input.getText().toString();
        MainActivity.prefixText.setText(prefix);
        MainActivity.preferences.putString("PREFIX_RECHARGE", prefix);
    }
}
