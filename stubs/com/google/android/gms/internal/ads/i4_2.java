// Stand-in for Google Play Billing library internals: a purchases-updated listener that does nothing.
package com.google.android.gms.internal.ads;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.List;

import bridge.PurchaseUpdateListener;

/**
 * Ignores the outcome of billing flows.
 */
public final class i4_2 implements PurchaseUpdateListener {

    @Override
    public void onPurchasesUpdated(a_2 result, List<Purchase> purchases) {
    }
}
