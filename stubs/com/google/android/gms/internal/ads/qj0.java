// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class qj0 {
    public T_j j;
    public static class T_j {
        public boolean j0(a5.b_2 w) throws RemoteException { return false; }
    }
}
