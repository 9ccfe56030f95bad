// Stand-in for Google Play Billing library internals (com.google.android.gms.internal.play_billing), its logging and bundle helpers.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

/**
 * Logs billing messages and reads the response code and debug message of a billing Bundle.
 */
public final class u_2 {
    /** Response code of a missing Bundle (BillingResponseCode.ERROR). */
    private static final int ERROR = 6;

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The response code of a Bundle: its RESPONSE_CODE, 0 when absent, ERROR for no Bundle. */
    public static int a(String tag, Bundle bundle) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return ERROR;
        }
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    /** The debug message of a Bundle, "" when absent. */
    public static String c(String tag, Bundle bundle) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /** The result carried in an activity-result Intent's extras. */
    public static a_2 b(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        return b_2.a(c(tag, extras), a(tag, extras));
    }
}
