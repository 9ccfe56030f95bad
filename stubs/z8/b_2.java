// Stand-in for Firebase ML Vision (com.google.firebase.ml.vision.common), class FirebaseVisionImageMetadata.
package z8;

/**
 * Size and rotation (0-3, quarter turns clockwise that make the image upright) of a camera frame.
 * Its format is NV21 (17), the only one used.
 */
public class b_2 {
    final int width;
    final int height;
    final int rotation;

    public b_2(int width, int height, int rotation, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
