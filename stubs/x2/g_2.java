// Stand-in for Android Image Cropper (com.canhub.cropper), class CropImageOptions.
package x2;

import android.os.Parcel;
import android.os.Parcelable;

import com.canhub.cropper.CropImageView;

/**
 * Options for the crop screen: guidelines (B), title (t0), a colour (S), a flag (F), and the
 * smallest (Y x Z) and largest (a0 x b0) crop result size in pixels.
 */
public class g_2 implements Parcelable {
    public CropImageView.Guidelines B = CropImageView.Guidelines.ON_TOUCH;
    public String t0;
    public int S;
    public boolean F;
    public int Y;
    public int Z;
    public int a0;
    public int b0;

    /** Checks that the sizes make sense. */
    public void a() {
        if (Y < 0 || Z < 0) {
            throw new IllegalArgumentException("Cannot set min crop result size to a negative value");
        }
        if (a0 < Y || b0 < Z) {
            throw new IllegalArgumentException("Cannot set max crop result size smaller than the min");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(B.ordinal());
        out.writeString(t0);
        out.writeInt(S);
        out.writeInt(F ? 1 : 0);
        out.writeInt(Y);
        out.writeInt(Z);
        out.writeInt(a0);
        out.writeInt(b0);
    }
}
