// Stand-in for Firebase Crashlytics internals (settings transforms).
package c8;

public interface e {
    b_2 a(com.google.android.gms.internal.ads.r7_2 t, org.json.JSONObject o) throws org.json.JSONException;
}
