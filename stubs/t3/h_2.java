// Stand-in for Google Mobile Ads SDK internals.
package t3;

public class h_2 {
    public T_F F;
    public static class T_F {
        public void d(int e, long t) { }
        public void e(int e, long t, Object a, Object b, String m) { }
    }
}
