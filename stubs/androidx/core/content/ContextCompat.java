// Stand-in for AndroidX Core (androidx.core:core), class ContextCompat.
package androidx.core.content;

import android.content.Context;

/**
 * Colour and permission look-ups, handed to the platform.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
