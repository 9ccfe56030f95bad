// Stand-in for AndroidX AppCompat (androidx.appcompat:appcompat), class AlertController.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds only AlertParams, the values an AlertDialog.Builder collects before it creates the dialog.
 */
public class AlertController {

    /**
     * The app sets these fields directly, under their short names.
     */
    public static class AlertParams {
        /** The context the dialog is built in. */
        public final Context a;
        /** Icon resource id, 0 for none. */
        public int c;
        /** Title. */
        public CharSequence e;
        /** Message. */
        public CharSequence g;
        /** Positive button text. */
        public CharSequence h;
        /** Positive button listener. */
        public DialogInterface.OnClickListener i;
        /** Whether Back and outside taps cancel the dialog. */
        public boolean j = true;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
