// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class jy1 {
    public static int A;
}
