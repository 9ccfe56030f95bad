// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class fy {
    public void g(String m, Throwable t) { }
    public void f() { }
}
