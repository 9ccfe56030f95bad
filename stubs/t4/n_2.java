// Stand-in for Google Play services base (common.internal).
package t4;

public final class n_2 {
    public static void i(Object o) { }
}
