// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class zb2 {
    public static jf2 F() { return null; }
    public static void N(zb2 m, dc2 p) { }
    public static void M(zb2 m, je2 v) { }
    public je2 a() { return null; }
}
