// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface ce0 extends pl2 {
    y3.a_2 a();
}
