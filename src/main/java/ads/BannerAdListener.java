package ads;

/**
 * A banner's listener; it reacts to nothing.
 */
public final class BannerAdListener extends AdListener {
}
