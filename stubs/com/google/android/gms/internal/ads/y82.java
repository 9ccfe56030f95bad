// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class y82 {
    public String a;
    public je2 c;
    public int d;
    public ad2 e;
    public Integer f;
    public static y82 a(String u, je2 v, int m, ad2 p, Integer id) { return null; }
}
