// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class gc2 {
    public static jf2 E() { return null; }
    public static void L(gc2 m, String s) { }
    public static void M(gc2 m, je2 v) { }
    public static void K(gc2 m, int t) { }
}
