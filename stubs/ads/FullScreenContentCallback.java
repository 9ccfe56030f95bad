// Stand-in for Google Mobile Ads (com.google.android.gms.ads), class FullScreenContentCallback.
package ads;

/**
 * Told when a shown full-screen ad is closed or could not be shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(String message) {
    }
}
