// Stand-in for Google Play services base (SafeParcelWriter).
package aa;

import android.os.Parcel;

public final class e {
    public static int u(Parcel p, int id) { return 0; }
    public static void p(Parcel p, int id, String v) { }
    public static void B(Parcel p, int s) { }
}
