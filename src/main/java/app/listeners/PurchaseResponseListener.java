/*
 * After a purchase acknowledgement succeeds, finds which known product was bought, records the
 * matching entitlement in preferences and then shows a success dialog on the UI thread.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;
import com.peldavan.rechargecard.scanner.MainActivity;

import app.bridge.PurchaseAckListener;
import app.bridge.UpgradeChecker.BillingResponseCode;

public final class PurchaseResponseListener implements PurchaseAckListener {
    public final MainActivity activity;
    public final Purchase purchase;

    @Override
    public final void onAcknowledged(com.android.billingclient.api.a_2 result) {
        MainActivity mainActivity = this.activity;
        if (result.responseCode == BillingResponseCode.OK) {
            // The index in productIds decides the outcome: index 0 sets premium forever with tier
            // 1, index 1 sets remove-ads-only with tier 2, and a match at any later index returns
            // without a dialog. With productIds [P, R] and a purchase of R, i is 1 and tier
            // becomes 2.
            for (int i = 0; i < mainActivity.productIds.size(); i++) {
                // Only the first element of purchase.getProducts() is compared.
                if (this.purchase.getProducts().get(0).equals(mainActivity.productIds.get(i))) {
                    int tier = 1;
                    if (i == 0) {
                        MainActivity.preferences.setPremiumForever();
                    } else if (i != 1) {
                        return;
                    } else {
                        MainActivity.preferences.setRemoveAdsOnly(true);
                        tier = 2;
                    }
                    // The dialog is built through runOnUiThread, so it goes onto the UI thread
                    // whichever thread delivers this callback.
                    mainActivity.runOnUiThread(new PurchaseSuccessDialogRunnable(mainActivity, tier));
                    return;
                }
            }
        }
    }

    public PurchaseResponseListener(MainActivity mainActivity, Purchase purchase) {
        this.activity = mainActivity;
        this.purchase = purchase;
    }
}
