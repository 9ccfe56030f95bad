// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface o82 {
    z82 h(z32 p) throws GeneralSecurityException;
}
