// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class ic2 {
    public static hc2 E() { return null; }
    public String L() { return null; }
    public je2 K() { return null; }
    public ad2 J() { return null; }
}
