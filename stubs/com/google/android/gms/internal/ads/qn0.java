// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.util.Set;

public class qn0 {
    public qn0(Set s) { }
}
