// Stand-in for the Google Play Billing library (com.android.billingclient.api), class ConsumeParams.
package app.bridge;

/**
 * Names the purchase to consume by its token.
 */
public class ConsumeParams {
    public String purchaseToken;
}
