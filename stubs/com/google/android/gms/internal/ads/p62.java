// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class p62 {
    public static Object a(ad2 t) { return null; }
}
