package app.cardscan;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.pro.DataPreview;

/**
 * Passes the file name and folder path fixed when the dialog was built to saveToMediaStore on
 * click.
 */
public final class ConfirmActionClickListener implements DialogInterface.OnClickListener
{
    public final DataPreview preview;
    public final String fileName;
    public final String folderPath;

    public ConfirmActionClickListener(DataPreview preview, String fileName, String folderPath)
    {
        this.preview = preview;
        this.fileName = fileName;
        this.folderPath = folderPath;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Both strings are the ones captured in the constructor, not values read at click time.
        preview.saveToMediaStore(fileName, folderPath);
    }
}
