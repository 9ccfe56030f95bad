// Stand-in for Google Play Billing library internals, renamed into the app package.
package app.bridge;

public class EventLoggerImpl implements EventLogger {
    public void logFailure(com.google.android.gms.internal.play_billing.y3_2 e) { }
    public void logSuccess(com.google.android.gms.internal.play_billing.b4_2 e) { }
}
