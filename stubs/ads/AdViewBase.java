// Stand-in for Google Mobile Ads (com.google.android.gms.ads), class BaseAdView.
package ads;

import android.content.Context;
import android.view.View;

/**
 * A banner that never loads an ad: an empty view of the size it is given. The unit id, listener
 * and requests it is handed are not used.
 */
public class AdViewBase extends View {
    private AdSize adSize;

    public AdViewBase(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
        }
    }
}
