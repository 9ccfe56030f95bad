// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class u32 {
    public static Object a(gc2 k, Class c) { return null; }
}
