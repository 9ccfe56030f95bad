// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class f51 {
    public f51(Context c) { }
}
