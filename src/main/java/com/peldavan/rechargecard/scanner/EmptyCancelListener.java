/*
 * Dialog button listener whose click does nothing, so pressing that button only closes the dialog.
 */
package com.peldavan.rechargecard.scanner;

import android.content.DialogInterface;

public final class EmptyCancelListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
