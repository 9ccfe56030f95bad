// Stand-in for Firebase Crashlytics internals (settings transforms).
package c8;

public class h_2 implements e {
    public b_2 a(com.google.android.gms.internal.ads.r7_2 t, org.json.JSONObject o) { return null; }
}
