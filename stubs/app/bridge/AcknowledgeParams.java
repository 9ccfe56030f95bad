// Stand-in for the Google Play Billing library (com.android.billingclient.api), class AcknowledgePurchaseParams.
package app.bridge;

/**
 * Names the purchase to acknowledge by its token.
 */
public class AcknowledgeParams {
    public String purchaseToken;
}
