// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class le2 {
    public static je2 N(byte[] b, int o, int l) { return null; }
}
