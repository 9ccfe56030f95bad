// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface wa1 {
    void d(int e, long t);
    void k(String m, long t, int e);
}
