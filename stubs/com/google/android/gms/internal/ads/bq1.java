// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class bq1 {
    public Map c;
    public rp1 d;
}
