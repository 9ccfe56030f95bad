package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import app.tools.AppPrefs;

/**
 * The app's full-screen ad manager. For free users it keeps one loaded app-open ad, which the main
 * screen shows before a scan result; when the ad is closed or fails to show, the result is handed
 * to callback and the next ad is loaded. The picture screen also keeps its banner here.
 */
public final class AdManager {
    public static AdManager instance;
    public AppOpenAd appOpenAd;
    public AppPrefs prefs;
    public Activity activity;
    public DetectionCallback callback;
    public FrameLayout adContainer;
    public AdViewBase adView;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Loads the next ad for a free user, unless one is loaded already.
     */
    public void loadAd(Activity activity) {
        this.activity = activity;
        this.prefs = new AppPrefs(activity);
        if (appOpenAd != null || prefs.isPremium() || prefs.isRemoveAdsOnly()) {
            return;
        }
        AppOpenAd.load(activity, "ca-app-pub-3940256099942544/9257395921", new AdRequest(new AdRequest.Builder()), new AppOpenAd.LoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        onAdFinished();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(String message) {
                        onAdFinished();
                    }
                });
            }
        });
    }

    private void onAdFinished() {
        appOpenAd = null;
        if (callback != null) {
            callback.onCardDetected();
        } else {
            loadAd(activity);
        }
    }

    /**
     * Takes the scan result once the ad before it is gone.
     */
    public interface DetectionCallback {
        void onCardDetected();
    }
}
