/*
 * Every kind value ends in a break that does nothing, so the stored kind has no effect on clicks.
 */
package app.tools;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing on click.
 */
public final class NoopClickListener implements DialogInterface.OnClickListener
{
    public final int kind;

    public NoopClickListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        // Both branches are empty, so the choice of branch changes nothing.
        switch (kind)
        {
            case 0:
            {
                break;
            }
            default:
            {
                break;
            }
        }
    }
}
