// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class dd2 {
    public static jf2 F() { return null; }
    public static void K(dd2 m, je2 v) { }
    public je2 a() { return null; }
}
