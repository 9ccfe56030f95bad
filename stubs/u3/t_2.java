// Stand-in for Google Mobile Ads SDK internals.
package u3;

public class t_2 {
    public static t_2 d;
    public T_c c;
    public static class T_c {
        public Object a(com.google.android.gms.internal.ads.xo f) { return null; }
    }
}
