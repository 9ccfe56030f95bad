// Stand-in for AndroidX AppCompat (androidx.appcompat:appcompat), class AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

/**
 * Only the Builder is used. It creates a platform AlertDialog from its AlertParams.
 */
public class AlertDialog {

    public static class Builder {
        /** The dialog's values, set by the caller before a() is called. */
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            this.a = new AlertController.AlertParams(context);
        }

        /** Creates the dialog (the library's create()). */
        public android.app.AlertDialog a() {
            return new android.app.AlertDialog.Builder(a.a)
                    .setIcon(a.c)
                    .setTitle(a.e)
                    .setMessage(a.g)
                    .setPositiveButton(a.h, a.i)
                    .setCancelable(a.j)
                    .create();
        }
    }
}
