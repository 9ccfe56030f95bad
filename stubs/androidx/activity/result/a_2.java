// Stand-in for AndroidX Activity (ActivityResult).
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public int y;
    public Intent z;
}
