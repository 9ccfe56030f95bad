/*
 * Dialog button handler with two behaviors chosen by kind; the activity is held as target and the
 * payload as value. Kind 0 copies the edited code from an EditText into the result screen's code
 * view. Any other kind passes a File to the data preview's writeExcelAndScan.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.ResultActivity;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

public final class EditCodeOrOverwriteListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object value;
    public final AppCompatActivity target;

    public EditCodeOrOverwriteListener(AppCompatActivity contextHolder, Object obj, int i) {
        this.kind = i;
        this.target = contextHolder;
        this.value = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.value;
        AppCompatActivity contextHolder = this.target;
        switch (i2) {
            case 0:
                // Both casts must fit the kind the caller passed. If they do not, a
                // ClassCastException is thrown when the button is clicked, not when the listener
                // is built.
                ResultActivity resultActivity = (ResultActivity) contextHolder;
                EditText editText = (EditText) obj;
                String code = editText.getText().toString();
                resultActivity.resultText.setText(code);
                return;
            default:
                DataPreview dataPreview = (DataPreview) contextHolder;
                File file = (File) obj;
                dataPreview.writeExcelAndScan(file);
                return;
        }
    }
}
