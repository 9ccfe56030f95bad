// Stand-in for the Google Play Billing library (com.android.billingclient.api), interface PurchasesResponseListener.
package app.bridge;

import com.android.billingclient.api.a_2;

import java.util.List;

/**
 * Told the result of a purchases query and the Purchase list it found.
 */
public interface PurchaseUpdatesListener {
    void onPurchasesUpdated(a_2 result, List purchases);
}
