// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class w92 extends androidx.activity.x_2 {
    public T_W W;
    public d62.T_X X;
    public Integer Z;
    public static class T_W {
        public Object c;
    }
}
