/*
 * View click handler with two behaviors chosen by kind. Kind 0 opens a one-line dialog to change
 * the result screen's dial prefix. Any other kind starts the purchase of product 2 on the upgrade
 * screen, first creating and connecting a new billing client when the current one is not ready. It
 * holds only the activity and no separate value.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ResultActivity;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.bridge.UpgradeChecker;

public final class EditPrefixOrBuyRemoveAdsListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public EditPrefixOrBuyRemoveAdsListener(AppCompatActivity contextHolder, int i) {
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
                AlertDialog.Builder builder = new AlertDialog.Builder(resultActivity);
                EditText editText = new EditText(resultActivity.getApplicationContext());
                editText.setInputType(12307);
                editText.setMaxLines(1);
                editText.setTextColor(Color.BLACK);
                editText.setSingleLine();
                editText.requestFocus();
                // A prefix shown as "..." counts as unset, so the editor opens empty rather than
                // showing the placeholder. Any other prefix is offered as it is for editing.
                editText.setText(resultActivity.prefixText.getText().toString().equals("...") ? "" : resultActivity.prefixText.getText());
                builder.setTitle(R.string.change_prefix);
                builder.setView(editText);
                // Save writes the prefix through SavePrefixOrFileListener kind 0. Cancel only
                // dismisses the dialog.
                builder.setPositiveButton(R.string.save, new SavePrefixOrFileListener(resultActivity, editText, 0));
                builder.setNegativeButton(R.string.cancel, new DialogDismissListener(1));
                builder.show();
                return;
            default:
                UpgradeVIPActivity upgradeVIPActivity = (UpgradeVIPActivity) contextHolder;
                if (upgradeVIPActivity.billingClient.isReady()) {
                    upgradeVIPActivity.startPurchase(2);
                    return;
                } else {
                    (upgradeVIPActivity.billingClient = new UpgradeChecker(upgradeVIPActivity, upgradeVIPActivity)).startConnection(new BillingConnectionListener(upgradeVIPActivity, 2));
                    return;
                }
        }
    }
}
