// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface pl2 {
    Object b();
}
