// Stand-in for Google Mobile Ads (com.google.android.gms.ads), class AdListener.
package ads;

/**
 * Base of a banner's listeners. No banner ever loads, so it is never told anything.
 */
public abstract class AdListener {
}
