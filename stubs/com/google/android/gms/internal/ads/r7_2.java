// Stand-in for Google Mobile Ads SDK internals (also the Crashlytics settings-transform argument).
package com.google.android.gms.internal.ads;

public class r7_2 {
    public static Object a(cy0 p, l80 e) { return null; }
}
