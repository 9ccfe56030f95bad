// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class q72 {
    public static int[] b;
}
