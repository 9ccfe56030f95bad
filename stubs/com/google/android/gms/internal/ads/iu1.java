// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface iu1 extends IInterface { }
