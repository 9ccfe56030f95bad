package app.cardscan;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

/**
 * Runs when the media scan of an exported file ends and tells the user which folder holds it.
 */
public final class ExportScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{
    public final DataPreview preview;

    public ExportScanCompletedListener(DataPreview preview)
    {
        this.preview = preview;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        // The scanner calls back on a binder thread, so the toast is made on the main thread. The
        // application context is used for the toast, and path and uri are not read.
        preview.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(preview.getApplication(),
                        preview.getString(R.string.data_exported) + " \"Documents/PELDAVAN\"", Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }
}
