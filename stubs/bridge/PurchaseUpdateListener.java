// Stand-in for the Google Play Billing library (com.android.billingclient.api), interface PurchasesUpdatedListener.
package bridge;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.List;

/**
 * Told how a billing flow ended: the result, and the purchases made (null when none).
 */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(a_2 result, List<Purchase> purchases);
}
