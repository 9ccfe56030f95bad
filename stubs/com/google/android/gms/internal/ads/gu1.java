// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class gu1 implements iu1 {
    public gu1(IBinder b) { }
    public IBinder asBinder() { return null; }
}
