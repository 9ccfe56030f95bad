// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class cm1 {
    public cm1(nv0 p, l80 e) { }
}
