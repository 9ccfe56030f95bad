package app.listeners;

import android.content.DialogInterface;

import com.peldavan.rechargecard.scanner.ToolActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                int zero = ToolActivity.DEFAULT_ZERO;
                break;
            }
            default:
                break;
        }
    }

    public DismissClickListener(int type) {
        super();
        this.type = type;
    }
}
