/*
 * Dialog button listener whose click changes nothing; the dialog closes as usual, and both
 * branches chosen by the stored mode do nothing.
 */
package app.cardscan;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener 
{
    public final int mode;

    public NoOpClickListener(int data)
    {
        mode = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch(mode)
        {
            case 0:

                // Do nothing.
                break;
            default:

                // Do nothing.
                break;
        }
    }
}
