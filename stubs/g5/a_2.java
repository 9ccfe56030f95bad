// Stand-in for Google Play services base internals.
package g5;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    public a_2(IBinder b, String d, int k) { }
    public IBinder asBinder() { return null; }
}
