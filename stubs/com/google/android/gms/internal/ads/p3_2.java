// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class p3_2 {
    public Object z;
    public Object A;
}
