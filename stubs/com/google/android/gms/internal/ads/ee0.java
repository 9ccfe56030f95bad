// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface ee0 extends pl2 {
    h80 b();
}
