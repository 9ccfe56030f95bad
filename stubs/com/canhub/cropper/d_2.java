// Stand-in for Android Image Cropper (com.canhub.cropper), class CropImage.
package com.canhub.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cropper's activity result.
 */
public final class d_2 {

    /** A crop result as it travels in CROP_IMAGE_EXTRA_RESULT (ActivityResult). */
    public static final class a_2 extends CropImageView.a_2 implements Parcelable {
        public static final Creator<a_2> CREATOR = new Creator<a_2>() {
            @Override
            public a_2 createFromParcel(Parcel in) {
                return new a_2(in.readParcelable(Uri.class.getClassLoader(), Uri.class));
            }

            @Override
            public a_2[] newArray(int size) {
                return new a_2[size];
            }
        };

        public a_2(Uri uri) {
            super(uri);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeParcelable(z, flags);
        }
    }
}
