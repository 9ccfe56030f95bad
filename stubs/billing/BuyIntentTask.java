// Stand-in for Google Play Billing library internals: the buy-intent task of BillingClient.launchBillingFlow.
package billing;

import android.os.Bundle;

import app.bridge.UpgradeChecker;

import java.util.concurrent.Callable;

/**
 * Asks the client for the buy intent of one product; answers the response Bundle (BUY_INTENT).
 */
public class BuyIntentTask implements Callable {
    private final UpgradeChecker client;
    private final String productId;

    public BuyIntentTask(UpgradeChecker client, int apiVersion, String productId, String productType, FlowParams flowParams,
            Bundle extraParams) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Object call() {
        return client.buyIntent(productId);
    }
}
