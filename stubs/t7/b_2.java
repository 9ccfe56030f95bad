// Stand-in for Firebase Crashlytics internals (analytics event receiver).
package t7;

import android.os.Bundle;

public interface b_2 {
    void h(String n, Bundle b);
}
