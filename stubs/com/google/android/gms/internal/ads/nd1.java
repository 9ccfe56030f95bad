// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class nd1 {
    public nd1(hd1 c, long v, x4.c_2 s, l80 e, rx0 r) { }
}
