// Stand-in for Google Play Billing library internals, renamed into the app package.
package app.bridge;

public final class LoggingEvents {
    public static com.google.android.gms.internal.play_billing.y3_2 failureEvent(int code, int op, com.android.billingclient.api.a_2 r) { return null; }
    public static com.google.android.gms.internal.play_billing.b4_2 successEvent(int op) { return null; }
}
