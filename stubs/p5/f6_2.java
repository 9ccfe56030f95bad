// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

import android.os.Bundle;
import java.util.HashMap;

public class f6_2 {
    public static HashMap G(Bundle b, boolean f) { return null; }
    public static t_2 A(com.google.android.gms.internal.measurement.a_2 e) { return null; }
}
