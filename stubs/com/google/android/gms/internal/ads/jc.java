// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class jc {
    public Object C;
    public nc D;
    public void F() { }
    public void x(Object r) { }
    public void q(String m) { }
    public void z(String m) { }
}
