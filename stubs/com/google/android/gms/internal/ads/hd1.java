// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class hd1 {
    public hd1(Context c, l80 e) { }
}
