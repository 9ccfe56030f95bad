// Stand-in for the Google Play Billing library (com.android.billingclient.api), interface AcknowledgePurchaseResponseListener.
package app.bridge;

import com.android.billingclient.api.a_2;

/**
 * Told the result of acknowledging a purchase.
 */
public interface PurchaseAckListener {
    void onAcknowledged(a_2 result);
}
