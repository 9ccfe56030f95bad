// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class s52 extends z32 {
    public String a;
    public Object b;
}
