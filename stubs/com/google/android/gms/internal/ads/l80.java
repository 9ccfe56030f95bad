// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface l80 extends Executor { }
