/*
 * View click handler with two behaviors chosen by kind. Kind 0 stores the result screen's card
 * code and closes that screen. Any other kind just closes the upgrade screen.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ResultActivity;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class SaveCodeOrCloseListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public SaveCodeOrCloseListener(AppCompatActivity contextHolder, int i) {
        this.kind = i;
        this.target = contextHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AppCompatActivity contextHolder = this.target;
        switch (i) {
            case 0:
                ResultActivity resultActivity = (ResultActivity) contextHolder;
                // Spaces are removed before insertCardCode, so "1234 5678" is stored as
                // "12345678". A return of -1 counts as failure: the screen stays open and shows an
                // error toast. Any other value closes it.
                if (resultActivity.resultHelper.insertCardCode(resultActivity.resultText.getText().toString().replace(" ", "")) != -1) {
                    resultActivity.finish();
                    return;
                } else {
                    Toast.makeText(resultActivity.getApplicationContext(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                UpgradeVIPActivity upgradeVIPActivity = (UpgradeVIPActivity) contextHolder;
                upgradeVIPActivity.finish();
                return;
        }
    }
}
