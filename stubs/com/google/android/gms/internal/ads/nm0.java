// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface nm0 extends pl2 {
    pl1 a();
}
