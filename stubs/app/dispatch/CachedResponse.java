// Stand-in for the Google Mobile Ads SDK response cache, renamed into the app package.
package app.dispatch;

import java.util.Set;

public class CachedResponse {
    public CachedResponse(long t, String b, Set tags) { }
}
