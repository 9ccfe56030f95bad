/*
 * Dialog button listener whose onClick does nothing for any type value; the dialog closes by
 * itself when an AlertDialog button is pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                break;
            }
            default:
                break;
        }
    }

    public DismissClickListener(int type) {
        super();
        this.type = type;
    }
}
