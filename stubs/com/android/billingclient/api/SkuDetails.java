// Stand-in for the Google Play Billing library (com.android.billingclient.api), class SkuDetails.
package com.android.billingclient.api;

/**
 * Details of a product in the older SKU form; the app's flows never hold one.
 */
public class SkuDetails {
}
