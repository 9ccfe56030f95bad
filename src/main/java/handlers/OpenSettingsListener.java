package handlers;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;

/**
 * Settings button of the picture-permission dialog: asks for the picture permission again with
 * code 222, which the screen's permission callback answers by opening the cropper.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final ScanImageActivity activity;

    public OpenSettingsListener(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String permission = android.os.Build.VERSION.SDK_INT < 33
                ? Manifest.permission.READ_EXTERNAL_STORAGE
                : Manifest.permission.READ_MEDIA_IMAGES;
        ActivityCompat.requestPermissions(this.activity, new String[]{permission}, 222);
    }
}
