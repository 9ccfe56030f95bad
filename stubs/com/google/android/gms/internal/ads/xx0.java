// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class xx0 {
    public Map a;
    public void a(Map m, boolean b) { }
}
