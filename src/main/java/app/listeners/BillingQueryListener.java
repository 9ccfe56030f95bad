/*
 * Connects billing for the upgrade screen and, once connected, asks for details of two one-time
 * products; the answer goes to UpgradeVipSkuListener, which fills in price labels through
 * DispatchRunnable. If the connection drops, a fresh listener of the same kind is passed to
 * startConnection, so the setup-then-query sequence repeats on the next connection.
 */
package app.listeners;

import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import app.bridge.BillingStateListener;
import app.bridge.ProductQueryParams;
import app.bridge.UpgradeChecker.BillingResponseCode;

import java.util.List;

public final class BillingQueryListener implements BillingStateListener {
    public final UpgradeVIPActivity activity;

    @Override
    public final void onSetupFinished(com.android.billingclient.api.a_2 result) {
        // Only an OK result triggers the query.
        if (result.responseCode == BillingResponseCode.OK) {
            UpgradeVIPActivity upgradeVIPActivity = this.activity;
            // Each product needs an id and a type; the in-app type marks a one-time purchase
            // rather than a subscription.
            ProductQueryParams.Product.Builder removeAdsBuilder = new ProductQueryParams.Product.Builder();
            removeAdsBuilder.productId = "peldavan_remove_ads_only_forever";
            removeAdsBuilder.productType = "inapp";
            ProductQueryParams.Product removeAdsProduct = removeAdsBuilder.build();
            ProductQueryParams.Product.Builder premiumBuilder = new ProductQueryParams.Product.Builder();
            premiumBuilder.productId = "peldavan_premium_forever";
            premiumBuilder.productType = "inapp";
            // Query order is remove-ads first, then premium. DispatchRunnable finds the premium
            // product in the returned list by its id.
            List productList = List.of(removeAdsProduct, premiumBuilder.build());
            ProductQueryParams.Builder paramsBuilder = new ProductQueryParams.Builder();
            paramsBuilder.setProductList(productList);
            ProductQueryParams queryParams = new ProductQueryParams(paramsBuilder);
            // The results listener gets the same activity so the prices can later be shown on its
            // labels.
            upgradeVIPActivity.billingClient.queryProductDetails(queryParams, new UpgradeVipSkuListener(upgradeVIPActivity));
        }
    }

    @Override
    public final void onDisconnected() {
        // A new instance holding the same activity is used, so every reported disconnect leads to
        // another connection attempt followed by the same query.
        UpgradeVIPActivity upgradeVIPActivity = this.activity;
        upgradeVIPActivity.billingClient.startConnection(new BillingQueryListener(upgradeVIPActivity));
    }

    public BillingQueryListener(UpgradeVIPActivity upgradeVIPActivity) {
        this.activity = upgradeVIPActivity;
    }
}
