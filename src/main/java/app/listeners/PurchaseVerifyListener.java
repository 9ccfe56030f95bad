/*
 * Two independent roles share one pair of fields: as a billing result callback it records the
 * entitlement for the purchased product without showing any dialog, and as a critical section it
 * loads stored data for the given criteria through the uploader's store.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;
import com.peldavan.rechargecard.scanner.MainActivity;

import app.bridge.ResultCallback;
import app.bridge.UpgradeChecker.BillingResponseCode;

import sync.SyncGuard;

import app.model.Criteria;

import upload.Uploader;

/**
 * Serves two unrelated callers. As a ResultCallback, first and second must be MainActivity and
 * Purchase; as a CriticalSection, they must be Uploader and Criteria.
 */
public final class PurchaseVerifyListener implements SyncGuard.CriticalSection, ResultCallback {
    public final Object first;
    public final Object second;

    @Override
    public final void onResult(com.android.billingclient.api.a_2 res) {
        MainActivity mainActivity = (MainActivity) this.first;
        Purchase purchase = (Purchase) this.second;
        if (res.responseCode == BillingResponseCode.OK) {
            try {
                // Every known product id is compared with the purchase's first product; index 0
                // sets premium forever and index 1 sets remove-ads only. Any exception during the
                // matching is caught and ends the loop quietly.
                for (int i = 0; i < mainActivity.productIds.size(); i++) {
                    if (purchase.getProducts().get(0).equals(mainActivity.productIds.get(i))) {
                        if (i == 0) {
                            MainActivity.preferences.setPremiumForever();
                        } else if (i == 1) {
                            MainActivity.preferences.setRemoveAdsOnly(true);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.first;
        Criteria transportInfo = (Criteria) this.second;
        // Returns whatever the store loads for these criteria to the code running this section.
        return uploader.store.load(transportInfo);
    }

    public PurchaseVerifyListener(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}
