// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class h80 {
    public p3_2 c;
}
