// Stand-in for Google Play Billing library internals: the purchase-history query's timeout callback.
package bridge;

import app.bridge.UpgradeChecker;

import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.b_2;

/**
 * Tells the history listener that its query timed out.
 */
public class ClientRunnable implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    /** kind 0, the only one, is the history query's timeout. */
    public ClientRunnable(UpgradeChecker client, int kind, PurchaseHistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onHistoryResponse(b_2.k, null);
    }
}
