// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

public enum ul {
    BANNER, INTERSTITIAL, AD_LOADER, REWARD_BASED_VIDEO_AD, AD_INITIATER_UNSPECIFIED
}
