// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public class pj0 {
    public AtomicReference y;
}
