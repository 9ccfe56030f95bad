// Stand-in for Google Play services base (SafeParcelable).
package u4;

import android.os.Parcel;

public final class b_2 {
    public static int r(Parcel p) { return 0; }
    public static String f(Parcel p, int h) { return null; }
    public static void q(Parcel p, int h) { }
    public static void j(Parcel p, int e) { }
}
