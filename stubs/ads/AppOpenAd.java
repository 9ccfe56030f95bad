// Stand-in for Google Mobile Ads (com.google.android.gms.ads.appopen), class AppOpenAd.
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen (app-open) ad. None ever loads: load reports a failure, later on the main thread.
 */
public abstract class AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No ad to show"));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** Told whether an ad loaded. */
    public abstract static class LoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(String message) {
        }
    }
}
