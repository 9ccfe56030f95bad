// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class to2 {
    public to2(int k, Object s) { }
}
