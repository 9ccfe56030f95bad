// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class ms0 {
    public ms0(dl1 c) { }
}
