// Stand-in for Firebase ML Vision (com.google.firebase.ml.vision.text), class FirebaseVisionText.
package a9;

import android.graphics.Rect;

import java.util.List;

/**
 * Recognised text: its blocks (a), each of lines (d) with their text and bounding box.
 */
public class a_2 {
    public final List<d_2> a;

    public a_2(List<d_2> blocks) {
        a = blocks;
    }

    /** A block of text (TextBlock). */
    public static class d_2 {
        public final List<b_2> d;

        public d_2(List<b_2> lines) {
            d = lines;
        }
    }

    /** A line of text (Line): its text (a) and bounding box in image pixels (b). */
    public static class b_2 {
        public final String a;
        public final Rect b;

        public b_2(String text, Rect boundingBox) {
            a = text;
            b = boundingBox;
        }
    }
}
