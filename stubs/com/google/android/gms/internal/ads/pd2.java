// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface pd2 {
    Object d(String a, Provider p) throws NoSuchAlgorithmException;
}
