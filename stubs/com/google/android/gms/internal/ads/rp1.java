// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.view.View;

public class rp1 {
    public void a(View v, xp1 s) { }
}
