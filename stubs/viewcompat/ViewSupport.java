// Stand-in for AndroidX Core (ContentInfoCompat / ViewCompat).
package viewcompat;

import android.view.View;

public final class ViewSupport {
    public static ContentPayload performReceiveContent(View v, ContentPayload p) { return null; }
}
