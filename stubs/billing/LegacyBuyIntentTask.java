// Stand-in for Google Play Billing library internals: the buy-intent task for clients without extra params.
package billing;

import app.bridge.UpgradeChecker;

/**
 * The buy-intent task given only the product id and type.
 */
public class LegacyBuyIntentTask extends BuyIntentTask {

    public LegacyBuyIntentTask(UpgradeChecker client, String productId, String productType) {
        super(client, 3, productId, productType, null, null);
    }
}
