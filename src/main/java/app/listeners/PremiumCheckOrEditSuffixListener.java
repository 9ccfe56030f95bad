/*
 * Click handler with two modes chosen at construction. Mode 0 expects a MySetting and shows a
 * premium-only toast to users who are not premium; any other mode expects a ResultActivity and
 * opens a dialog for editing its suffix text. The target is cast inside onClick, so a wrong
 * activity type for the mode fails only at click time.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ResultActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class PremiumCheckOrEditSuffixListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The premium check reads the static MySetting.settings, while the toast uses this
                // instance's application context.
                MySetting mySetting = (MySetting) this.target;
                // Only non-premium users get the toast; for premium users this click does nothing.
                if (!MySetting.settings.isPremium()) {
                    Toast.makeText(mySetting.getApplicationContext(), R.string.for_premium_version_only, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                ResultActivity resultActivity = (ResultActivity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(resultActivity);
                EditText editText = new EditText(resultActivity.getApplicationContext());
                editText.setInputType(12307);
                editText.setMaxLines(1);
                editText.setSingleLine();
                editText.setTextColor(Color.BLACK);
                editText.requestFocus();
                // The field starts with the current suffix, so the user edits it rather than
                // retyping it.
                editText.setText(resultActivity.suffixText.getText());
                builder.setTitle(R.string.change_suffix);
                builder.setView(editText);
                // Save hands the activity and the EditText itself to SuffixConfirmListener; Cancel
                // gets a DialogDismissListener.
                builder.setPositiveButton(resultActivity.getResources().getString(R.string.save), new com.peldavan.rechargecard.scanner.SuffixConfirmListener(resultActivity, editText));
                builder.setNegativeButton(resultActivity.getResources().getString(R.string.cancel), new com.peldavan.rechargecard.scanner.DialogDismissListener());
                builder.show();
                return;
        }
    }

    public PremiumCheckOrEditSuffixListener(AppCompatActivity contextHolder, int i) {
        this.mode = i;
        this.target = contextHolder;
    }
}
