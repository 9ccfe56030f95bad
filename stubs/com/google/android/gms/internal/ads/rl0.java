// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class rl0 {
    public rl0(Context c, do1 d, y3.a_2 i, l80 e) { }
}
