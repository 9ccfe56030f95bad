// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public class a91 {
    public a91(zw0 p) { }
}
