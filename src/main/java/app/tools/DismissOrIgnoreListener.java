package app.tools;

import android.content.DialogInterface;

/**
 * Click listener for dialog buttons. The {@code kind} discriminator
 * selects the behaviour:
 * <ul>
 *   <li>{@link #DISMISS} — just dismisses the dialog.</li>
 *   <li>any other kind — does nothing on click.</li>
 * </ul>
 */
public final class DismissOrIgnoreListener implements DialogInterface.OnClickListener
{
    /**
     * Only kind 0 dismisses the dialog. Every other value takes the branch that does nothing.
     */
    static final int DISMISS = 0;

    public final int kind;

    public DismissOrIgnoreListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton)
    {
        switch (kind)
        {
            case DISMISS:
                dialog.dismiss();
                break;
            default:
            {
                break;
            }
        }
    }
}
