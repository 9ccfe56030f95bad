// Stand-in for the Google Play Billing library (com.android.billingclient.api), class BillingResult.
package com.android.billingclient.api;

/**
 * The outcome of a billing call: its response code (UpgradeChecker.BillingResponseCode).
 */
public class a_2 {
    public int responseCode;
}
