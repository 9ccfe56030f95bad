// Stand-in for Google Play services internals.
package f5;

import android.os.Binder;

public class i_2 extends Binder {
    public i_2(u5.j_2 s) { }
}
