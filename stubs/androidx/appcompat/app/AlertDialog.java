// Stand-in for AndroidX AppCompat (androidx.appcompat:appcompat), class AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

/**
 * Only the Builder is used. It creates a platform AlertDialog from its AlertParams.
 */
public class AlertDialog {

    public static class Builder {
        /** The dialog's values, set by the caller before create() is called. */
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        /** Creates the dialog. */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(P.mContext)
                    .setIcon(P.mIconId)
                    .setTitle(P.mTitle)
                    .setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setCancelable(P.mCancelable)
                    .create();
        }
    }
}
