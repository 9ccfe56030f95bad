package ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The main screen's banner: the activity it is on, its container and its view.
 */
public final class BannerAdManager {
    private static BannerAdManager instance;
    public Activity activity;
    public FrameLayout container;
    public AdViewBase bannerView;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }
}
