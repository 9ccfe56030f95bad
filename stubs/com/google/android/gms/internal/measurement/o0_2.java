// Stand-in for Google Analytics for Firebase (measurement) internals.
package com.google.android.gms.internal.measurement;

public class o0_2 {
    public androidx.fragment.app.e0_2 c;
    public boolean b(a_2 e) throws k1_2 { return false; }
}
