package handlers;

import android.content.DialogInterface;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;

/**
 * Save button of the picture screen's suffix dialog: shows the new suffix and stores it under
 * SUFFIX_RECHARGE, as the main screen's suffix editor does.
 */
public final class SaveSuffixListener implements DialogInterface.OnClickListener {
    public final ScanImageActivity activity;
    public final EditText input;

    public SaveSuffixListener(ScanImageActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String suffix = this.input.getText().toString();
        this.activity.suffixText.setText(suffix);
        this.activity.preferences.putString("SUFFIX_RECHARGE", suffix);
    }
}
