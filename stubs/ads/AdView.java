// Stand-in for Google Mobile Ads (com.google.android.gms.ads), class AdView.
package ads;

import android.content.Context;

/**
 * A banner view (see AdViewBase: it never loads an ad).
 */
public class AdView extends AdViewBase {

    public AdView(Context context) {
        super(context);
    }
}
