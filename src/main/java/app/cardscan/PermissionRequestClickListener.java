/*
 * Asks at runtime for WRITE_EXTERNAL_STORAGE when its dialog button is pressed, using request code
 * 222, which the activity's permission result callback then receives.
 */
package app.cardscan;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.peldavan.rechargecard.scanner.pro.DataPreview;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener
{
    public final DataPreview preview;

    public PermissionRequestClickListener(DataPreview preview)
    {
        this.preview = preview;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ActivityCompat.requestPermissions(preview, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 222);
    }
}
