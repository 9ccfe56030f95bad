// Stand-in for the Google Mobile Ads SDK (AdOverlayInfoParcel).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public int I;
    public Object A;
    public u3.a_2 z;
    public com.google.android.gms.internal.ads.dq0 S;
    public T_B B;
    public w3.j_2 y;
    public Object G;
    public T_K K;
    public static class T_B {
        public Activity f() { return null; }
    }
    public static class T_K {
        public boolean B;
    }
    public int describeContents() { return 0; }
    /**
     * Writes nothing in this stub; the SDK's class writes its fields to the Parcel.
     */
    public void writeToParcel(Parcel p, int f) { }
}
