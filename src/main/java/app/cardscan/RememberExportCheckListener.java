/*
 * Writes the checkbox state into the overwrite preference at each toggle; FileSaveClickListener
 * attaches it to the prompt it shows in any non-zero mode.
 */
package app.cardscan;

import android.widget.CompoundButton;

import com.peldavan.rechargecard.scanner.pro.DataPreview;

public final class RememberExportCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final DataPreview preview;

    public RememberExportCheckListener(DataPreview preview)
    {
        this.preview = preview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        preview.preferences.setWriteOverride(b);
    }
}
