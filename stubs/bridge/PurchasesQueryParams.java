// Stand-in for the Google Play Billing library (com.android.billingclient.api), class QueryPurchasesParams.
package bridge;

/**
 * The product type ("inapp" or "subs") whose purchases a query asks for.
 */
public class PurchasesQueryParams {
    public final String productType;

    public PurchasesQueryParams(Builder builder) {
        productType = builder.productType;
    }

    public static class Builder {
        public String productType;
    }
}
