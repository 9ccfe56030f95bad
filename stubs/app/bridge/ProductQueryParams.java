// Stand-in for the Google Play Billing library (com.android.billingclient.api), class QueryProductDetailsParams.
package app.bridge;

import java.util.List;

/**
 * The products a product query asks for.
 */
public class ProductQueryParams {
    public final List<Product> productList;

    public ProductQueryParams(Builder builder) {
        productList = builder.productList;
    }

    public static class Builder {
        private List<Product> productList = List.of();

        public void setProductList(List productList) {
            this.productList = productList;
        }
    }

    /** One product asked for, by id and type ("inapp" or "subs"). */
    public static class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            productId = builder.productId;
            productType = builder.productType;
        }

        public static class Builder {
            public String productId;
            public String productType;

            public Product build() {
                return new Product(this);
            }
        }
    }
}
