// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class d62 extends androidx.activity.x_2 {
    public T_W W;
    public T_X X;
    public xd2 Y;
    public Integer Z;
    public static class T_W {
        public Object a;
    }
    public static class T_X {
        public Object z;
        public byte[] j() { return null; }
    }
}
