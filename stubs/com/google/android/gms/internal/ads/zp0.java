// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class zp0 {
    public zp0(Object listener, l80 executor) { }
}
