// Stand-in for Google Mobile Ads (com.google.android.gms.ads), class AdSize.
package ads;

import android.content.Context;

/**
 * A banner size in dp. An anchored adaptive banner is as wide as asked and 50 dp tall.
 */
public class AdSize {
    private static final int ADAPTIVE_HEIGHT_DP = 50;

    private final int widthDp;
    private final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getAnchoredAdaptiveSize(Context context, int widthDp) {
        return new AdSize(widthDp, ADAPTIVE_HEIGHT_DP);
    }

    public int getWidthInPixels(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
