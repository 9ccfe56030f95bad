// Stand-in for Google Mobile Ads SDK internals.
package x3;

public final class d1_2 {
    public static void k(String m) { }
}
