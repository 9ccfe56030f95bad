package banner;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.AdViewBase;

/**
 * The settings screen's banner: the activity it is on, its container and its view.
 */
public final class BannerManager {
    private static BannerManager instance;
    public Activity activity;
    public FrameLayout container;
    public AdViewBase adView;

    public static BannerManager getInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }
}
