// Stand-in for Google Analytics for Firebase event-name mapping (in the ads package).
package com.google.android.gms.internal.ads;

public final class u1_2 {
    public static String f(String s, String[] a, String[] b) { return null; }
}
