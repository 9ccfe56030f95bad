// Stand-in for Google Play services base (Api / GoogleApi).
package p4;

import android.content.Context;
import android.os.Looper;

public class a_2<O> {
    public a_2(String n, a_3 b, f_2 k) { }
    public interface e { }
    public abstract static class a_3 {
        public abstract e b(Context c, Looper l, t4.c_2 s, Object o, q4.d_2 cc, q4.j_2 f);
    }
    public static class f_2<C> { }
}
