// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class kg0 {
    public kg0(f51 f) { }
}
