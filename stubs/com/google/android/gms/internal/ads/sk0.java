// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface sk0 extends pl2 {
    dl1 a();
}
