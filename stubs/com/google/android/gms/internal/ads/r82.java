// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface r82 {
    y82 b(androidx.activity.x_2 k) throws GeneralSecurityException;
}
