// Stand-in for AndroidX Core (androidx.core:core), class ActivityCompat.
package androidx.core.app;

import android.app.Activity;

/**
 * Runtime permission requests, handed to the platform Activity.
 */
public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
