// Stand-in for Google Play services ads-identifier (AdvertisingIdClient).
package r3;

import android.content.Context;

public class a_2 {
    public static a_3 a(Context c) { return null; }
    public static class a_3 {
        public String a;
        public boolean b;
    }
}
