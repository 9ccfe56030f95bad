// Stand-in for Tink internals bundled in the Google Mobile Ads SDK.
package s;

public final class g_2 {
    public static int b(int i) { return 0; }
}
