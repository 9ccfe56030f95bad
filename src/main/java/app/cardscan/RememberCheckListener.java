/*
 * Copies each new checkbox state straight into the overwrite preference, so a checked box lets
 * later saves overwrite existing files without asking.
 */
package app.cardscan;

import android.widget.CompoundButton;

import com.peldavan.rechargecard.scanner.pro.DataPreview;

public final class RememberCheckListener implements CompoundButton.OnCheckedChangeListener 
{
    public final DataPreview preview;

    public RememberCheckListener(DataPreview preview)
    {
        this.preview = preview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        preview.preferences.setWriteOverride(b);
    }
}
