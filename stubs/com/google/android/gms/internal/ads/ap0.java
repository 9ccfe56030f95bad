// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface ap0 {
    void e_4(Object o);
}
