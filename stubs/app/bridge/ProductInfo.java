// Stand-in for the Google Play Billing library (com.android.billingclient.api), class ProductDetails.
package app.bridge;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * A product for sale, with its one-time offer (price and offer token). Its JSON holds its id and
 * type; these products have no subscription offers, SKU details token or document id.
 */
public class ProductInfo {
    public final String productId;
    public final String productType;
    public final JSONObject json;
    public final String skuDetailsToken = "";
    public String serializedDocId;
    public List subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(String productId, String productType, String price) {
        this.productId = productId;
        this.productType = productType;
        json = new JSONObject(Map.of("productId", productId, "type", productType));
        oneTimeOffer = new OneTimeOffer(price, "offer." + productId);
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    public static class OneTimeOffer {
        /** The formatted price, e.g. "$1.99". */
        public final String price;
        public final String offerIdToken;

        OneTimeOffer(String price, String offerIdToken) {
            this.price = price;
            this.offerIdToken = offerIdToken;
        }
    }
}
