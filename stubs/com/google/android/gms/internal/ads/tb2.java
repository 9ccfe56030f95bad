// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class tb2 {
    public static tb2 I(je2 v, ze2 r) throws ag2 { return null; }
    public int F() { return 0; }
    public int E() { return 0; }
}
