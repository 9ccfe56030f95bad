// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class la2 {
    public static h72 a;
    public static dc2 a(Object p) { return null; }
}
