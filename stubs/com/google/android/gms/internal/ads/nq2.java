// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class nq2 {
    public T_b b;
    public static class T_b {
        public void g(l1_2 v, em2 s) { }
    }
}
