/*
 * View click handler with two behaviors chosen by kind. Kind 0 sends the user to a store listing
 * through the main screen's update checker. Kind 1, or any other value, copies the result screen's
 * card code to the clipboard and confirms it with a toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ResultActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.tools.UpdateChecker;

public final class UpdateOrCopyCodeListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public UpdateOrCopyCodeListener(AppCompatActivity contextHolder, int i) {
        this.kind = i;
        this.target = contextHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AppCompatActivity contextHolder = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) contextHolder;
                try {
                    // A packageOverride that is not blank once trimmed names the listing to open,
                    // with surrounding spaces removed first. Otherwise the app's own package is
                    // opened.
                    if (!UpdateChecker.packageOverride.trim().equals("")) {
                        mainActivity.updateChecker.openMarket(UpdateChecker.packageOverride.trim());
                    } else {
                        mainActivity.updateChecker.openMarket(mainActivity.getPackageName());
                    }
                    return;
                } catch (Exception unused) {
                    mainActivity.updateChecker.openMarket(mainActivity.getPackageName());
                    return;
                }
            default:
                // The clip is labeled "Card Code" and holds the code exactly as shown, spaces
                // included. The save and dial paths, by contrast, remove the spaces.
                ResultActivity resultActivity = (ResultActivity) contextHolder;
                ((ClipboardManager) resultActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Card Code", resultActivity.resultText.getText()));
                // A short toast echoes the copied code after the "copied" text.
                Toast.makeText(resultActivity.getApplicationContext(), resultActivity.getString(R.string.copied) + " " + resultActivity.resultText.getText().toString(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
