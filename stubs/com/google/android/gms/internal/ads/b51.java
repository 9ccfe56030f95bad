// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class b51 {
    public bq1 f;
    public T_d d;
    public static class T_d {
        public void M0(Object o) { }
    }
}
