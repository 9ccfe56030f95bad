// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class wk0 {
    public wk0(in0 p) { }
}
