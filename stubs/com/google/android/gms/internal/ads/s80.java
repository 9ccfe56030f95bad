// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface s80 {
    void g_5(Object o);
    void u();
}
