// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class w70 {
    public w70(x4.c_2 s, h80 st, String id, String fmt) { }
}
