/*
 * Keeps the existing file from the overwrite prompt and, when the user confirms, writes to that
 * same path through writeExcelAndToast, just as a mode 0 save of a new file does.
 */
package app.cardscan;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.pro.DataPreview;

import java.io.File;

public final class SaveOverrideClickListener implements DialogInterface.OnClickListener 
{
    public final DataPreview preview;
    public final File file;

    public SaveOverrideClickListener(DataPreview preview, File file)
    {
        this.preview = preview;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        preview.writeExcelAndToast(file);
    }
}
