// Stand-in for the Google Play Billing library (com.android.billingclient.api), interface ProductDetailsResponseListener.
package app.bridge;

import java.util.ArrayList;

/**
 * Told the ProductInfo list of a product query.
 */
public interface ProductListListener {
    void onProductsLoaded(ArrayList products);
}
