// Stand-in for Android Image Cropper (com.canhub.cropper), class CropImage.
package com.canhub.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cropper's activity result.
 */
public final class CropImage {

    /** A crop result as it travels in CROP_IMAGE_EXTRA_RESULT. */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader(), Uri.class));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri uri) {
            super(uri);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Only uriContent is parceled in this stub; the library's ActivityResult also writes
            // the original Uri, error, rectangles, rotation and sample size.
            out.writeParcelable(uriContent, flags);
        }
    }
}
