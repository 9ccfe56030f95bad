// Stand-in for AndroidX Core (InputConnectionCompat / InputContentInfoCompat).
package inputmethod;

import android.os.Bundle;

public interface CommitContentListener {
    boolean commitContent(InputContent c, int flags, Bundle opts);
}
