// Stand-in for the Google Play Billing library (com.android.billingclient.api), class BillingFlowParams.
package billing;

import app.bridge.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a billing flow buys (productParamsList) and how (account, profile, update, personalized offer).
 */
public class FlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public UpdateParams updateParams;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;
    public List productParamsList;

    /** A product to buy and its offer token. */
    public static class ProductParams {
        public final ProductInfo productDetails;
        public final String offerToken;

        public ProductParams(Builder builder) {
            productDetails = builder.productDetails;
            offerToken = builder.offerToken;
        }

        public static class Builder {
            public ProductInfo productDetails;
            public String offerToken;
        }
    }

    /** The purchase a flow replaces, if any, and the proration or replacement mode. */
    public static class UpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
        public int replacementMode;
        public String externalTransactionId;
    }
}
