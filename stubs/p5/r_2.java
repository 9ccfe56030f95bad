// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

import android.os.Bundle;

public class r_2 {
    public Bundle y;
    public Bundle V() { return null; }
}
