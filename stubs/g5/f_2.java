// Stand-in for Google Play services base internals.
package g5;

public final class f_2 {
    public static o4.d_2 a;
    public static o4.d_2[] b;
}
