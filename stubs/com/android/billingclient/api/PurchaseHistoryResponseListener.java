// Stand-in for the Google Play Billing library (com.android.billingclient.api), interface PurchaseHistoryResponseListener.
package com.android.billingclient.api;

import java.util.List;

/**
 * Told the result of a purchase-history query and its PurchaseHistoryRecord list (null on failure).
 */
public interface PurchaseHistoryResponseListener {
    void onHistoryResponse(a_2 result, List records);
}
