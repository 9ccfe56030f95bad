// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface iq0 {
    void a(app.dispatch.CacheEntry e);
    void Q(String m);
}
