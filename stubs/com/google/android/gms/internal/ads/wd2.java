// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class wd2 {
    public wd2(byte[] k, byte[] p) { }
}
