// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class vw1 extends i12 {
    public vw1(byte[] b) { }
}
