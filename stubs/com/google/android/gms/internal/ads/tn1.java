// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class tn1 {
    public void o(qn1 a, Object b) { }
}
