// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface sd0 extends pl2 {
    Context a();
}
