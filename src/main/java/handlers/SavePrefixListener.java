package handlers;

import android.content.DialogInterface;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;

/**
 * Save button of the picture screen's prefix dialog: shows the new prefix and stores it under
 * PREFIX_RECHARGE, as the main screen's prefix editor does.
 */
public final class SavePrefixListener implements DialogInterface.OnClickListener {
    public final ScanImageActivity activity;
    public final EditText input;

    public SavePrefixListener(ScanImageActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String prefix = this.input.getText().toString();
        this.activity.prefixText.setText(prefix);
        this.activity.preferences.putString("PREFIX_RECHARGE", prefix);
    }
}
