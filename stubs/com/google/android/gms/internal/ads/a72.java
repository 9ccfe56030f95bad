// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class a72 {
    public a72(e32 a, byte[] p) { }
}
