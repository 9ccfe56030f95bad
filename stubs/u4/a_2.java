// Stand-in for Google Play services base (SafeParcelable).
package u4;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public int describeContents() { return 0; }
}
