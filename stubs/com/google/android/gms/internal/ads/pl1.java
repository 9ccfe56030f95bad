// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class pl1 {
    public u3.f4_2 d;
    public String f;
}
