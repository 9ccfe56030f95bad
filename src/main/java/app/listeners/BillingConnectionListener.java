/*
 * Billing connection callback that starts a purchase once setup succeeds, passing along the code
 * it was built with.
 */
package app.listeners;

import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import app.bridge.BillingStateListener;
import app.bridge.UpgradeChecker.BillingResponseCode;

public final class BillingConnectionListener implements BillingStateListener {
    public final UpgradeVIPActivity activity;
    /**
     * Handed unchanged to startPurchase when setup succeeds.
     */
    public final int code;

    @Override
    public final void onSetupFinished(com.android.billingclient.api.a_2 result) {
        // Only an OK result leads to a purchase; any other result does nothing.
        if (result.responseCode == BillingResponseCode.OK) {
            this.activity.startPurchase(this.code);
        }
    }

    /**
     * A lost connection is ignored and no reconnect is attempted, so the purchase starts only if
     * setup finished first.
     */
    @Override
    public final void onDisconnected() {
    }

    public BillingConnectionListener(UpgradeVIPActivity upgradeVIPActivity, int i) {
        this.activity = upgradeVIPActivity;
        this.code = i;
    }
}
