// Stand-in for the Google Mobile Ads SDK response cache, renamed into the app package.
package app.dispatch;

public class CacheEntry {
    public String body;
}
