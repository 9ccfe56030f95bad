/*
 * Saves the checked state as the overwrite preference at each toggle; FileSaveClickListener
 * attaches it in mode 0, and a true value stops that prompt.
 */
package app.cardscan;

import android.widget.CompoundButton;

import com.peldavan.rechargecard.scanner.pro.DataPreview;

public final class RememberOverrideCheckListener implements CompoundButton.OnCheckedChangeListener 
{
    public final DataPreview preview;

    public RememberOverrideCheckListener(DataPreview preview)
    {
        this.preview = preview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        preview.preferences.setWriteOverride(b);
    }
}
