// Stand-in for Google Play services internals.
package f5;

public final class b_2 {
    public static int a;
}
