// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class vn1 { }
