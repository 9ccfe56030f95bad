// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class zh0 {
    public T_y y;
    public static class T_y {
        public void e0(String n, org.json.JSONObject o) { }
    }
}
