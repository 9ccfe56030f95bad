// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import java.util.ArrayList;

public class kv1 {
    public iu1 j;
    public T_c c;
    public IBinder.DeathRecipient h;
    public boolean f;
    public ArrayList e;
    public static class T_c {
        public void c(String m) { }
        public void b(Throwable t, String m) { }
    }
}
