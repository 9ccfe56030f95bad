// Stand-in for the Google Mobile Ads SDK response cache, renamed into the app package.
package app.dispatch;

import java.util.Map;

public class ResponseCache {
    public Map entries;
    public ResponseCache(com.google.android.gms.internal.ads.vx0 r) { }
    public void trim() { }
    public void persist(com.google.android.gms.internal.ads.ox0 s) { }
}
