// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class t52 {
    public static ad2 b(Object v) { return null; }
}
