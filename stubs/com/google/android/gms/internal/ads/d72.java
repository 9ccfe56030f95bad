// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class d72 {
    public static ad2 b(Object v) { return null; }
}
