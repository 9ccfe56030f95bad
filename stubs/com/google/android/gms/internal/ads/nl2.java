// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.util.Set;

public interface nl2 extends pl2 {
    Set b();
}
