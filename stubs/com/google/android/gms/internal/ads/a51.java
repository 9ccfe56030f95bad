// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class a51 {
    public static void k(Runnable r) { }
}
