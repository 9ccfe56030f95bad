// Stand-in for the Google Play Billing library (BillingClient).
package app.bridge;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public class UpgradeChecker {
    public Context context;
    public Service service;
    public boolean subscriptionsSupported;
    public int highestInAppLevel;
    public boolean supportsLevel21, supportsLevel20, supportsLevel19, supportsLevel17, supportsLevel16, supportsLevel15, supportsLevel14, supportsLevel9, supportsLevel6;
    public int connectionState;
    public SetupListener setupListener;
    public EventLogger eventLogger;
    public interface Service {
        int j2(String p, String t, int v) throws RemoteException;
        int V3(int v, String p, String t, Bundle b) throws RemoteException;
        Object A0(int v, String p, String a, String b, Bundle e) throws RemoteException;
    }
    public interface SetupListener {
        void onConnected(boolean b);
    }
}
