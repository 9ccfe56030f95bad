// Stand-in for AndroidX Core (ContentInfoCompat / ViewCompat).
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentPayload {
    public interface Builder {
        void setLinkUri(Uri u);
        void setExtras(Bundle b);
        ContentPayload build();
    }
    public static class PlatformBuilder implements Builder {
        public PlatformBuilder(ClipData c, int s) { }
        public void setLinkUri(Uri u) { }
        public void setExtras(Bundle b) { }
        /**
         * In this stub every setter drops its value and build gives null, while AndroidX
         * ContentInfoCompat builders return a filled payload.
         */
        public ContentPayload build() { return null; }
    }
    public static class CompatBuilder implements Builder {
        public CompatBuilder(ClipData c, int s) { }
        public void setLinkUri(Uri u) { }
        public void setExtras(Bundle b) { }
        public ContentPayload build() { return null; }
    }
}
