package com.peldavan.rechargecard.scanner.ads;

import android.app.Activity;
import android.app.Application;

import ads.AdManager;
import ads.FullScreenContentCallback;

import appopen.SplashAdCompleteListener;

/**
 * The app's Application. It holds the manager of the app-open ad that the splash screen shows to
 * free users before the main screen.
 */
public class MyApplication extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Shows a loaded app-open ad; with none loaded, the splash goes straight on.
     */
    public static final class AppOpenAdManager {
        public final AdManager ads = new AdManager();

        public void showAdIfAvailable(Activity activity, SplashAdCompleteListener listener) {
            if (ads.appOpenAd == null) {
                listener.onShowAdComplete();
                ads.loadAd(activity);
                return;
            }
            ads.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    ads.appOpenAd = null;
                    listener.onShowAdComplete();
                    ads.loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(String message) {
                    onAdDismissedFullScreenContent();
                }
            });
            ads.appOpenAd.show(activity);
        }
    }
}
