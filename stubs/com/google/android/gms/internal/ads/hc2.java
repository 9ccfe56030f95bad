// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class hc2 extends jf2 {
    public void p(ad2 t) { }
    public void q(String s) { }
    public void r(je2 v) { }
}
