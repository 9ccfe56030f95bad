// Stand-in for Google Mobile Ads SDK internals.
package w3;

import android.content.Context;

public class a_2 {
    public static void b(Context c, j_2 i, Object l, b_2 cb) { }
}
