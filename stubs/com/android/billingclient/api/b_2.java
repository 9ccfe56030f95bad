// Stand-in for the Google Play Billing library (com.android.billingclient.api), its BillingResult constants.
package com.android.billingclient.api;

import app.bridge.UpgradeChecker.BillingResponseCode;

/**
 * The fixed results the client reports, and a factory for others.
 */
public final class b_2 {
    public static final a_2 a = a("Billing service unavailable", BillingResponseCode.BILLING_UNAVAILABLE);
    public static final a_2 f = a("Extra params for the buy intent not supported", BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final a_2 i = a("", BillingResponseCode.OK);
    public static final a_2 j = a("Service disconnected", BillingResponseCode.SERVICE_DISCONNECTED);
    public static final a_2 k = a("Service timeout", BillingResponseCode.SERVICE_TIMEOUT);
    public static final a_2 l = a("Subscriptions not supported", BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final a_2 n = a("Multi-item purchases not supported", BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final a_2 o = a("Offer tokens not supported", BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final a_2 p = a("Product details not supported", BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final a_2 r = a("No purchases-updated listener", BillingResponseCode.DEVELOPER_ERROR);

    /** A result with the given code; the debug message is not kept. */
    public static a_2 a(String debugMessage, int responseCode) {
        a_2 result = new a_2();
        result.responseCode = responseCode;
        return result;
    }
}
