// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

public abstract class td0 implements pl2 {
    public T_a a;
    public static class T_a {
        public WeakReference d;
    }
}
