// Stand-in for the Google Play Billing library (com.android.billingclient.api), class PurchaseHistoryRecord.
package com.android.billingclient.api;

import java.util.List;

/**
 * A purchase made once, whether or not it is still owned.
 */
public class PurchaseHistoryRecord {
    private final String productId;

    public PurchaseHistoryRecord(String productId) {
        this.productId = productId;
    }

    /** The products bought. */
    public List<String> getProducts() {
        return List.of(productId);
    }
}
