/*
 * Click handler with two modes: mode 0 treats target as a MySetting and opens the upgrade screen
 * from it, and any other mode treats target as a ClickAction and calls perform. A target of the
 * wrong type fails with ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import actions.ClickAction;

public final class UpgradeOrActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0:
                MySetting mySetting = (MySetting) target;
                mySetting.startActivity(new Intent(mySetting, UpgradeVIPActivity.class));
                return;
            default:
                ((ClickAction) target).perform();
                return;
        }
    }

    public UpgradeOrActionListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
