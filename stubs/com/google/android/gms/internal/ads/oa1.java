// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class oa1 {
    public oa1(rx0 r) { }
    public void G() { }
}
