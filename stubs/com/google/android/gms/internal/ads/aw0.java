// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class aw0 {
    public T_s s;
    public void a() { }
    public static class T_s {
        public Object a;
    }
}
