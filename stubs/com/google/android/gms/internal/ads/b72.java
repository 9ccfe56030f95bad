// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class b72 {
    public b72(byte[] k, byte[] p) { }
}
