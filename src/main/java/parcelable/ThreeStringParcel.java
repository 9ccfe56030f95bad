/*
 * Immutable carrier of three strings that writes them to a Parcel as fields 1, 2 and 3, which
 * ThreeStringParcelCreator reads back by the same ids.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** 
 * Safe-parcelable holder of three string values.
 */
public final class ThreeStringParcel extends u4.a_2 {
    public static final Parcelable.Creator<ThreeStringParcel>
            CREATOR = new ThreeStringParcelCreator();
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public ThreeStringParcel(String first, String second, String third) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is reused to hold the value aa.e.u returns, which is handed to aa.e.B after the
        // last field is written.
        flags = aa.e.u(dest, 20293);
        aa.e.p(dest, 1, firstValue);
        aa.e.p(dest, 2, secondValue);
        aa.e.p(dest, 3, thirdValue);
        aa.e.B(dest, flags);
    }
}
