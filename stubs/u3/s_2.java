// Stand-in for Google Mobile Ads SDK internals.
package u3;

import java.util.Random;

public class s_2 {
    public static s_2 f;
    public Random e;
}
