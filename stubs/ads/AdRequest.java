// Stand-in for Google Mobile Ads (com.google.android.gms.ads), class AdRequest.
package ads;

/**
 * A request for an ad; it carries nothing.
 */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
