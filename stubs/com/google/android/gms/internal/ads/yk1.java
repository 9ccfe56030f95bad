// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class yk1 {
    public aw0 H;
    public Object C;
}
