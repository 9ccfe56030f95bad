// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class g62 {
    public static q82 a;
}
