// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class j82 {
    public static xd2 a;
    public static xd2 a(Integer id) { return null; }
    public static xd2 b(Integer id) { return null; }
}
