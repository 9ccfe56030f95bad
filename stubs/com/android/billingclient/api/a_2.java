// Stand-in for the Google Play Billing library (com.android.billingclient.api).
package com.android.billingclient.api;

public class a_2 {
    public int a;
}
