// Stand-in for Google Play Billing library internals.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;

public final class u_2 {
    public static void d(String t, String m) { }
    public static void e(String t, String m) { }
    public static void f(String t, String m, Throwable e) { }
    public static com.android.billingclient.api.a_2 b(Intent i, String t) { return null; }
}
