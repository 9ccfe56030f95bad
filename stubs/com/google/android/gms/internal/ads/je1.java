// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class je1 {
    public je1(Integer n) { }
}
