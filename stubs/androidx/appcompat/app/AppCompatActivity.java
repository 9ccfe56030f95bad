// Stand-in for AndroidX AppCompat (androidx.appcompat:appcompat), class AppCompatActivity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * The screens' base class. The app uses only what the platform Activity already has.
 */
public class AppCompatActivity extends Activity {
}
