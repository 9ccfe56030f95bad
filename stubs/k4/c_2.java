// Stand-in for Google Play services base internals.
package k4;

import android.os.Parcel;

public class c_2 {
    public c_2(String a, String b) { }
    public void writeToParcel(Parcel p, int f) { }
}
