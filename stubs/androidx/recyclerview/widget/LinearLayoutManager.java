// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview), class LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Arranges a RecyclerView's rows in one line, vertical unless set otherwise.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /** LinearLayout.HORIZONTAL (0) or VERTICAL (1), the same values the library uses. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    int getOrientation() {
        return orientation;
    }
}
