package app.cardscan;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.pro.DataPreview;

/**
 * Passes the title and message fixed when the dialog was built to saveToMediaStore on click.
 */
public final class ConfirmActionClickListener implements DialogInterface.OnClickListener
{
    public final DataPreview preview;
    public final String title;
    public final String message;

    public ConfirmActionClickListener(DataPreview preview, String title, String message)
    {
        this.preview = preview;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Both strings are the ones captured in the constructor, not values read at click time.
        preview.saveToMediaStore(title, message);
    }
}
