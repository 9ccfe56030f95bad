// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class vc2 {
    public static jf2 E() { return null; }
    public static void J(vc2 m, String s) { }
    public je2 a() { return null; }
}
