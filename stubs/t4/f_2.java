// Stand-in for Google Play services base (common.internal).
package t4;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class f_2 implements p4.a_2.e {
    public f_2(Context c, Looper l, int id, c_2 s, q4.d_2 cc, q4.j_2 f) { }
    public abstract int k();
    public abstract IInterface r(IBinder b);
    public abstract o4.d_2[] t();
    public abstract String y();
    public abstract String z();
    public abstract Bundle v();
    public abstract boolean A();
}
