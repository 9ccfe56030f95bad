// Stand-in for Google Play Billing library internals: the purchase-history query task of BillingClient.
package bridge;

import app.bridge.UpgradeChecker;

import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.b_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the client's purchase history of one product type and posts it to the listener.
 */
public class HistoryQueryTask implements Callable {
    private final UpgradeChecker client;
    private final String productType;
    private final PurchaseHistoryResponseListener listener;

    public HistoryQueryTask(UpgradeChecker client, String productType, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List records = client.purchaseHistory(productType);
        client.handler.post(() -> listener.onHistoryResponse(b_2.i, records));
        return null;
    }
}
