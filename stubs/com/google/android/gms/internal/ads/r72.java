// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class r72 extends androidx.activity.x_2 {
    public y82 W;
}
