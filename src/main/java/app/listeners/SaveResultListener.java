/*
 * Dialog button handler that copies the typed card code, unchanged, into the main screen's result
 * view, which it reaches statically through MainActivity. Nothing is written to preferences.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.MainActivity;

public final class SaveResultListener implements DialogInterface.OnClickListener {
    public final EditText input;

    public SaveResultListener(EditText editText) {
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String code = this.input.getText().toString();
        MainActivity.resultText.setText(code);
    }
}
