// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class op {
    public static void c(Object o) { }
}
