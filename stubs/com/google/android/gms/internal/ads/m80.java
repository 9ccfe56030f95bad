// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public final class m80 {
    public static l80 a;
    public static l80 e;
    public static l80 f;
}
