/*
 * Dialog button handler whose click callback does nothing when its button is pressed.
 */
package com.peldavan.rechargecard.scanner;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
