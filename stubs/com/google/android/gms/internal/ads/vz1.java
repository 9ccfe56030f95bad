// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class vz1 {
    public vz1(zp0 w) { }
}
