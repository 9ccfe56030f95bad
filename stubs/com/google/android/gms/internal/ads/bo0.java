// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class bo0 {
    public void K(ll1 l) { }
}
