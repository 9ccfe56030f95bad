// Stand-in for Google Play Billing library internals, renamed into the app package.
package app.bridge;

public class QueuedTask implements Runnable {
    public QueuedTask(com.google.android.gms.internal.ads.qf0 t, int k, Runnable r) { }
    public void run() { }
}
