// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class mg1 {
    public mg1(jk1 p) { }
}
