package handlers;

import android.content.DialogInterface;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;

/**
 * OK button of the picture screen's code dialog: shows the corrected code. Nothing is stored.
 */
public final class SaveResultListener implements DialogInterface.OnClickListener {
    public final ScanImageActivity activity;
    public final EditText input;

    public SaveResultListener(ScanImageActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.resultText.setText(this.input.getText().toString());
    }
}
