/*
 * For the export, the typed name gets an .xls extension and is checked against the public
 * Documents PELDAVAN folder. A new name, or any name while the override preference is on, goes
 * straight to saveToMediaStore. An existing name instead brings up a warning dialog that cannot be
 * cancelled. Its Save override button passes the name and folder to ConfirmActionClickListener,
 * and its checkbox starts from the override preference and reports changes to
 * RememberCheckListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ResultActivity;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;
import app.cardscan.ConfirmActionClickListener;
import app.cardscan.RememberCheckListener;
import androidx.core.content.ContextCompat;

/**
 * Dialog OK handler. Kind 0 sets a ResultActivity prefix. Any other kind exports DataPreview data
 * to an .xls file under the Documents PELDAVAN folder.
 */
public final class SavePrefixOrFileListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;
    public final EditText input;

    public SavePrefixOrFileListener(AppCompatActivity contextHolder, EditText editText, int i) {
        this.kind = i;
        this.target = contextHolder;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        EditText editText = this.input;
        AppCompatActivity contextHolder = this.target;
        switch (i2) {
            case 0:
                ResultActivity resultActivity = (ResultActivity) contextHolder;
                // The prefix is saved with any spaces in it. The dial step in DialListener removes
                // them when it builds the number.
                String prefix = editText.getText().toString();
                resultActivity.prefixText.setText(prefix);
                resultActivity.prefs.putString("PREFIX_RECHARGE", prefix);
                return;
            default:
                DataPreview dataPreview = (DataPreview) contextHolder;
                // Example: the input "cards" becomes "cards.xls", and that same name is used for
                // both the existence check and the save.
                String fileName = editText.getText().toString() + ".xls";
                // folderPath is the relative location passed to saveToMediaStore. The File below
                // is built only to check whether that name already exists in the public folder.
                String folderPath = Environment.DIRECTORY_DOCUMENTS + "/PELDAVAN";
                File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PELDAVAN"), fileName);
                // With override on, an existing file is written without asking. Otherwise the
                // warning dialog below is built and shown, and nothing is saved until a button is
                // chosen.
                if (!file.exists() || dataPreview.preferences.isWriteOverride()) {
                    dataPreview.saveToMediaStore(fileName, folderPath);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(dataPreview);
                // Back and taps outside cannot close the warning, so the user has to pick one of
                // its two buttons.
                builder.setCancelable(false);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setMessage(R.string.file_name_exist);
                // A custom title view takes the place of the default title so the warning text can
                // be bold, 20sp, centered and padded.
                TextView textView = new TextView(dataPreview);
                textView.setTextColor(ContextCompat.getColor(dataPreview, android.R.color.black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 20, 0, 0);
                textView.setPadding(0, 30, 0, 20);
                textView.setLayoutParams(layoutParams);
                textView.setText(dataPreview.getResources().getString(R.string.warning));
                textView.setGravity(Gravity.CENTER);
                builder.setCustomTitle(textView);
                CheckBox checkBox = new CheckBox(dataPreview);
                checkBox.setText(R.string.remember);
                // The checkbox starts from the stored override flag. Each change is passed to
                // RememberCheckListener, which holds the data preview.
                checkBox.setChecked(dataPreview.preferences.isWriteOverride());
                checkBox.setOnCheckedChangeListener(new RememberCheckListener(dataPreview));
                builder.setPositiveButton(R.string.save_override, new ConfirmActionClickListener(dataPreview, fileName, folderPath));
                // CancelExitListener kind 1 does nothing itself. The dialog closes through the
                // standard button handling, and nothing is saved.
                builder.setNegativeButton(R.string.cancel, new CancelExitListener(1));
                builder.setView(checkBox);
                builder.show();
                // The short toast is shown together with the warning dialog and does not wait for
                // a button choice.
                Toast.makeText(dataPreview, "Tệp đã tồn tại! CODE THÊM!!!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
