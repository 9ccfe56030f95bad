// Stand-in for Android Image Cropper (com.canhub.cropper), class CropImageView.
package com.canhub.cropper;

import android.net.Uri;

/**
 * Holds the cropper's guidelines setting and crop result; no crop view is shown (the crop window
 * is always the whole picture).
 */
public class CropImageView {

    /** When the crop window shows its guidelines (Guidelines). */
    public enum c_2 {
        OFF, ON_TOUCH, ON
    }

    /** The outcome of a crop (CropResult): z is the cropped picture's Uri. */
    public static class a_2 {
        public final Uri z;

        public a_2(Uri uri) {
            z = uri;
        }
    }
}
