// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class jp {
    public static xo K6, v3, e7;
}
