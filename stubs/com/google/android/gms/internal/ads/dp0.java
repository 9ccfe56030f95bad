// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class dp0 {
    public Object a;
    public Object f;
}
