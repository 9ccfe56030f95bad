package banner;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.AdViewBase;

/**
 * The tools screen's banner: the activity it is on, its container and its view.
 */
public final class ToolBannerAdManager {
    private static ToolBannerAdManager instance;
    public Activity activity;
    public FrameLayout container;
    public AdViewBase adView;

    public static ToolBannerAdManager getInstance() {
        if (instance == null) {
            instance = new ToolBannerAdManager();
        }
        return instance;
    }
}
