// Stand-in for Firebase ML Vision (com.google.firebase.ml.vision.text), class FirebaseVisionText.
package a9;

import android.graphics.Rect;

import java.util.List;

/**
 * Recognised text: its blocks, each of lines with their text and bounding box.
 */
public class a_2 {
    public final List<d_2> textBlocks;

    public a_2(List<d_2> blocks) {
        textBlocks = blocks;
    }

    /** A block of text (TextBlock). */
    public static class d_2 {
        public final List<b_2> lines;

        public d_2(List<b_2> lines) {
            this.lines = lines;
        }
    }

    /** A line of text (Line): its text and bounding box in image pixels. */
    public static class b_2 {
        public final String text;
        public final Rect boundingBox;

        public b_2(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }
    }
}
