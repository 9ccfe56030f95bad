/*
 * View click handler with three behaviors chosen by kind, with value cast to match. Kind 0 opens a
 * one-line dialog for editing the card code shown on the result screen. Kind 1 starts the purchase
 * of product 1 on the upgrade screen. Any other kind empties an input field. The purchase path
 * needs a ready billing client. When the client is not ready, a new one is created and the
 * purchase goes through a connection listener instead.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ResultActivity;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import app.bridge.UpgradeChecker;
import app.fields.InputFieldHolder;

public final class EditCodeOrBuyPremiumListener implements View.OnClickListener {
    public final int kind;
    public final Object value;

    public EditCodeOrBuyPremiumListener(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                ResultActivity resultActivity = (ResultActivity) obj;
                AlertDialog.Builder builder = new AlertDialog.Builder(resultActivity);
                EditText editText = new EditText(resultActivity.getApplicationContext());
                editText.setInputType(12307);
                // setMaxLines and setSingleLine together keep the edited code on one line.
                editText.setMaxLines(1);
                editText.setSingleLine();
                editText.setTextColor(Color.BLACK);
                editText.requestFocus();
                // Pre-filled with the current code. OK copies the edited text back through
                // EditCodeOrOverwriteListener kind 0, and Cancel only dismisses.
                editText.setText(resultActivity.resultText.getText());
                builder.setTitle(resultActivity.getResources().getString(R.string.card_code_detected));
                builder.setView(editText);
                builder.setPositiveButton(resultActivity.getResources().getString(R.string.ok), new EditCodeOrOverwriteListener(resultActivity, editText, 0));
                builder.setNegativeButton(resultActivity.getResources().getString(R.string.cancel), new DismissOnlyListener(0));
                builder.show();
                return;
            case 1:
                UpgradeVIPActivity upgradeVIPActivity = (UpgradeVIPActivity) obj;
                // When the client is already connected, product 1 is bought right away.
                if (upgradeVIPActivity.billingClient.isReady()) {
                    upgradeVIPActivity.startPurchase(1);
                    return;
                } else {
                    (upgradeVIPActivity.billingClient = new UpgradeChecker(upgradeVIPActivity, upgradeVIPActivity)).startConnection(new BillingConnectionListener(upgradeVIPActivity, 1));
                    return;
                }
            default:
                InputFieldHolder inputFieldHolder = (InputFieldHolder) obj;
                EditText editText2 = inputFieldHolder.editText;
                // A holder with no edit text is left alone and refreshState is not called. A null
                // Editable skips only the clear, and refreshState still runs.
                if (editText2 != null) {
                    Editable text = editText2.getText();
                    if (text != null) {
                        text.clear();
                    }
                    inputFieldHolder.refreshState();
                    return;
                }
                return;
        }
    }
}
