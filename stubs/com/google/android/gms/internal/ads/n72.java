// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface n72 {
    Object b_5(androidx.activity.x_2 k) throws GeneralSecurityException;
}
