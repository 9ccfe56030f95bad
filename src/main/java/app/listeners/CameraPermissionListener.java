/*
 * Dialog button handler that asks the system for the camera permission for the main screen,
 * passing request code 111, which comes back with the result in the activity's permission-result
 * callback.
 */
package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.MainActivity;

import androidx.core.app.ActivityCompat;

public final class CameraPermissionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public CameraPermissionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.CAMERA"}, 111);
    }
}
