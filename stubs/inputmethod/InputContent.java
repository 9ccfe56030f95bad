// Stand-in for AndroidX Core (InputConnectionCompat / InputContentInfoCompat).
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContent {
    public Impl impl;
    public interface Impl {
        void requestPermission();
        Object unwrap();
        ClipDescription getDescription();
        Uri getContentUri();
        Uri getLinkUri();
    }
}
