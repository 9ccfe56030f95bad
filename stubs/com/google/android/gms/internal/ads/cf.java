// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class cf {
    public static jf2 e0() { return null; }
    public static void E(cf c, String s) { }
    public static void V0(cf c, boolean b) { }
    public static void s0(cf c) { }
}
