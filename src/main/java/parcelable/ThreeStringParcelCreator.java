/*
 * Rebuilds a ThreeStringParcel by reading tagged fields until the parcel position reaches the
 * bound returned by u4.b_2.r. The low 16 bits of each header select the target string, so fields
 * may arrive in any order. Unknown ids go to u4.b_2.q, absent ids leave null, and a repeated id
 * keeps its last value.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable ThreeStringParcel data object creator.
 */
public final class ThreeStringParcelCreator implements Parcelable.Creator<ThreeStringParcel> {
    @Override
    public ThreeStringParcel createFromParcel(Parcel in) {
        int fieldLength = u4.b_2.r(in);
        String firstField = null;
        String secondField = null;
        String thirdField = null;

        while (in.dataPosition() < fieldLength) {
            int fieldHeader = in.readInt();
            // Casting to char keeps only the low 16 bits of the header, and those bits are matched
            // against the ids 1, 2 and 3.
            switch ((char) fieldHeader) {
                case 1:
                    firstField = u4.b_2.f(in, fieldHeader);
                    break;
                case 2:
                    secondField = u4.b_2.f(in, fieldHeader);
                    break;
                case 3:
                    thirdField = u4.b_2.f(in, fieldHeader);
                    break;
                default:
                    u4.b_2.q(in, fieldHeader);
                    break;
            }
        }

        u4.b_2.j(in, fieldLength);
        return new ThreeStringParcel(firstField, secondField, thirdField);
    }

    @Override
    public ThreeStringParcel[] newArray(int size) {
        return new ThreeStringParcel[size];
    }
}
