// Stand-in for AndroidX AppCompat (androidx.appcompat:appcompat), class AlertController.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds only AlertParams, the values an AlertDialog.Builder collects before it creates the dialog.
 */
public class AlertController {

    /**
     * The app sets these fields directly.
     */
    public static class AlertParams {
        /** The context the dialog is built in. */
        public final Context mContext;
        /** Icon resource id, 0 for none. */
        public int mIconId;
        /** Title. */
        public CharSequence mTitle;
        /** Message. */
        public CharSequence mMessage;
        /** Positive button text. */
        public CharSequence mPositiveButtonText;
        /** Positive button listener. */
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Whether Back and outside taps cancel the dialog. */
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
