// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface l82 {
    r32 i(z82 s) throws GeneralSecurityException;
}
