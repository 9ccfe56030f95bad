// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class f0_2 {
    public T_b b;
    public static class T_b {
        public void r0(l1_2 v, em2 s) { }
    }
}
