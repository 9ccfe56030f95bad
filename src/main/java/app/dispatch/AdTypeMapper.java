/*
 * Maps the configured format name to a ul ad-initiator constant: BANNER, INTERSTITIAL, NATIVE and
 * REWARDED map to BANNER, INTERSTITIAL, AD_LOADER and REWARD_BASED_VIDEO_AD.
 */
package app.dispatch;

import com.google.android.gms.internal.ads.el2;
import com.google.android.gms.internal.ads.ul;

public final class AdTypeMapper implements el2 {
    public final FormatConfig config;

    public AdTypeMapper(FormatConfig config) {
        this.config = config;
    }

    @Override
    public final Object b() {
        String format = this.config.format;
        int i = 0;
        switch (format) {
            case "BANNER": i = 0; break;
            case "INTERSTITIAL": i = 1; break;
            case "NATIVE": i = 2; break;
            case "REWARDED": i = 3; break;
            // Unmatched names give -1 and so AD_INITIATER_UNSPECIFIED; case matters, so "banner"
            // also lands here.
            default: i = -1; break;
        }
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? ul.AD_INITIATER_UNSPECIFIED : ul.REWARD_BASED_VIDEO_AD : ul.AD_LOADER : ul.INTERSTITIAL : ul.BANNER;
    }
}
