// Stand-in for Google Play Billing library internals, renamed into the app package.
package app.bridge;

public class SupportCheck {
    public Object lock;
    public UpgradeChecker client;
    public void deliver(com.android.billingclient.api.a_2 r) { }
}
