// Stand-in for Google Play services base (Api / GoogleApi).
package p4;

import android.content.Context;

public class d_2 {
    public d_2(Context c, p4.a_2 api, Object o, a_2 s) { }
    public tasks.Task d(int k, q4.l0_2 t) { return null; }
    public static class a_2 {
        public static a_2 c;
    }
}
