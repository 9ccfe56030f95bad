// Stand-in for the Google Play Billing library (com.android.billingclient.api).
package com.android.billingclient.api;

public final class b_2 {
    public static a_2 a, i, k;
}
