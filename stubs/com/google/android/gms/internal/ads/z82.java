// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class z82 {
    public ic2 b;
    public static z82 a(ic2 t) { return null; }
}
