/*
 * Dialog confirm handler that copies the typed suffix into a ResultActivity's suffix label and
 * saves it under "SUFFIX_RECHARGE", the key ResultActivity.onCreate reads on its next start.
 */
package com.peldavan.rechargecard.scanner;

import android.content.DialogInterface;
import android.widget.EditText;

public final class SuffixConfirmListener implements DialogInterface.OnClickListener {
    public final ResultActivity activity;
    public final EditText text;

    public SuffixConfirmListener(ResultActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        String string = this.text.getText().toString();
        this.activity.suffixText.setText(string);
        this.activity.prefs.putString("SUFFIX_RECHARGE", string);
    }
}
