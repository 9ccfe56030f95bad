// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class jf2 {
    public Object z;
    public void o() { }
    public Object k() { return null; }
}
