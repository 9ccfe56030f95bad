// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public interface el2 extends pl2 { }
