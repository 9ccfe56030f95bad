package appopen;

import com.peldavan.rechargecard.scanner.SplashActivity;

/**
 * Told when the splash screen's app-open ad is over (or there was none); opens the main screen.
 */
public final class SplashAdCompleteListener {
    public final SplashActivity activity;

    public SplashAdCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onShowAdComplete() {
        activity.openMainActivity();
    }
}
