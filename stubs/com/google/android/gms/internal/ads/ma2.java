// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class ma2 {
    public ma2(q32 mac, byte[] prefix) { }
}
