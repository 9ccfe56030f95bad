// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class tq {
    public static T_c c;
    public static class T_c {
        public Object c() { return null; }
    }
}
