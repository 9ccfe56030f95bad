// Stand-in for the Google Play Billing library (com.android.billingclient.api), interface BillingClientStateListener.
package app.bridge;

import com.android.billingclient.api.a_2;

/**
 * Told when the billing client has connected (with its result) or has lost the service.
 */
public interface BillingStateListener {
    void onSetupFinished(a_2 result);

    void onDisconnected();
}
