// Stand-in for Android Image Cropper (com.canhub.cropper), class CropImageView.
package com.canhub.cropper;

import android.net.Uri;

/**
 * Holds the cropper's guidelines setting and crop result; no crop view is shown (the crop window
 * is always the whole picture).
 */
public class CropImageView {

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** The outcome of a crop: uriContent is the cropped picture's Uri. */
    public static class CropResult {
        public final Uri uriContent;

        public CropResult(Uri uri) {
            uriContent = uri;
        }
    }
}
