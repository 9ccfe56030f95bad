/*
 * Positive-button handler for the suffix edit dialog. It copies the EditText's text into
 * MainActivity's static suffixText view and stores it under SUFFIX_RECHARGE, the key that
 * onResultReady and the call button read.
 */
package com.peldavan.rechargecard.scanner;

import android.content.DialogInterface;
import android.widget.EditText;

public final class SuffixEditListener implements android.content.DialogInterface.OnClickListener {
    public final EditText suffixInput;

    public SuffixEditListener(EditText suffixInput) {
        this.suffixInput = suffixInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String suffix = this.suffixInput.getText().toString();
        MainActivity.suffixText.setText(suffix);
        MainActivity.preferences.putString("SUFFIX_RECHARGE", suffix);
    }
}
