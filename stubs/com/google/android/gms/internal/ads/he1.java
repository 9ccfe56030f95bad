// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class he1 {
    public Context a;
}
