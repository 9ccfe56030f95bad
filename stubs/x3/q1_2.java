// Stand-in for Google Mobile Ads SDK internals.
package x3;

import android.content.Context;
import android.content.Intent;

public class q1_2 {
    public static void p(Context c, Intent i) { }
}
