// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class ej {
    public ej(String s, y3.a_2 i, String f, org.json.JSONObject o, boolean b) { }
}
