// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.lang.ref.WeakReference;

public class tz0 {
    public tz0(Context c, WeakReference r, lz0 m, l80 e) { }
}
