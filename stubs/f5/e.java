// Stand-in for Google Play services internals.
package f5;

import android.os.IBinder;

public class e {
    public IBinder y;
    public String z;
}
