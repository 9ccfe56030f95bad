/*
 * Sells two one-time products, premium and remove-ads, through the UpgradeChecker billing wrapper.
 * onCreate wires the buy layouts and the close button, strikes through the original prices and
 * starts the billing connection with a BillingQueryListener. onResume queries owned "inapp"
 * purchases and swaps each buy layout for its owned label when AppPrefs reports that entitlement.
 * startPurchase asks for details of a chosen product and hands them to ListenerAdapter, and
 * purchase results arrive in onPurchasesUpdated, which passes a purchase on to handlePurchase.
 */
package com.peldavan.rechargecard.scanner;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.bridge.AcknowledgeParams;
import app.bridge.ConsumeParams;
import app.bridge.ProductQueryParams;
import bridge.PurchaseUpdateListener;
import bridge.PurchasesQueryParams;
import app.bridge.UpgradeChecker;

import app.bridge.UpgradeChecker.BillingResponseCode;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BillingQueryListener;
import app.listeners.SaveCodeOrCloseListener;
import app.listeners.EditPrefixOrBuyRemoveAdsListener;
import app.listeners.AcknowledgedOrMetadataLoader;
import app.listeners.ListenerAdapter;
import app.listeners.PurchaseConsumedListener;
import app.listeners.PurchaseListener;
import app.listeners.EditCodeOrBuyPremiumListener;

import app.tools.AppPrefs;

public class UpgradeVIPActivity extends AppCompatActivity implements PurchaseUpdateListener {
    public RelativeLayout removeAdsLayout;
    public RelativeLayout premiumLayout;
    public TextView promoRemoveAdsPrice;
    public TextView promoPremiumPrice;
    public TextView removeAdsOwnedText;
    public TextView premiumOwnedText;
    public AppPrefs prefs;
    public UpgradeChecker billingClient;
    public UpgradeVIPActivity activity;
    public ArrayList<String> productIds;

    /**
     * choice 1 selects the premium product and any other value selects the remove-ads product;
     * both are queried as "inapp" one-time products.
     */
    public final void startPurchase(int choice) {
        ProductQueryParams.Product.Builder productBuilder;
        String productId;
        if (choice == 1) {
            productBuilder = new ProductQueryParams.Product.Builder();
            productId = "peldavan_premium_forever";
        } else {
            productBuilder = new ProductQueryParams.Product.Builder();
            productId = "peldavan_remove_ads_only_forever";
        }
        productBuilder.productId = productId;
        productBuilder.productType = "inapp";
        // The query carries a single product, so ListenerAdapter receives details only for the
        // chosen item.
        List thisproductDetails = List.of(productBuilder.build());

        UpgradeChecker billingClient = this.billingClient;
        ProductQueryParams.Builder paramsBuilder = new ProductQueryParams.Builder();
        paramsBuilder.setProductList(thisproductDetails);
        ProductQueryParams queryProductDetailsParams = new ProductQueryParams(paramsBuilder);

        // Details come back through ListenerAdapter; billingClient must already exist, which
        // onCreate ensures.
        billingClient.queryProductDetails(queryProductDetailsParams, new ListenerAdapter(this));
    }

    /**
     * Acknowledges the purchase if needed and then consumes it; a null purchase token stops either
     * step with IllegalArgumentException.
     */
    public final void handlePurchase(Purchase purchase) {
        // An already acknowledged purchase skips the acknowledge call but still goes on to be
        // consumed.
        if (!purchase.isAcknowledged()) {
            UpgradeChecker billingClient = this.billingClient;
            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
            acknowledgePurchaseParams.purchaseToken = token;
            // The consume call below is issued right after this one, not from this listener; both
            // listeners receive the purchase.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgedOrMetadataLoader(this, purchase));
        }
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = token;
        PurchaseConsumedListener consumedListener = new PurchaseConsumedListener(this, purchase);
        this.billingClient.consumePurchase(consumeParams, consumedListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_vip);
        ImageView closeImage = findViewById(R.id.img_close);
        closeImage.setOnClickListener(new SaveCodeOrCloseListener(this, 1));
        activity = this;

        prefs = new AppPrefs(this);
        removeAdsLayout = findViewById(R.id.layout_buy_remove_ads_forever);
        premiumLayout = findViewById(R.id.layout_buy_premium_forever);
        TextView displayPremiumPrice = findViewById(R.id.txt_price_original_premium);
        // OR-ing the strike flag into the existing paint flags draws the original price struck
        // through and keeps any other flags set.
        displayPremiumPrice.setPaintFlags(displayPremiumPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        promoPremiumPrice = findViewById(R.id.txt_promotional_price_premium_version);
        TextView displayRemoveAdsPrice = findViewById(R.id.txt_price_original_remove_ads);
        displayRemoveAdsPrice.setPaintFlags(displayRemoveAdsPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        promoRemoveAdsPrice = findViewById(R.id.txt_promotional_price_remove_ads);
        removeAdsOwnedText = findViewById(R.id.tv_already_remove_ads_version);
        premiumOwnedText = findViewById(R.id.tv_already_premium_version);
        removeAdsLayout.setOnClickListener(new EditPrefixOrBuyRemoveAdsListener(this, 1));
        premiumLayout.setOnClickListener(new EditCodeOrBuyPremiumListener( 1, this));

        productIds = new ArrayList<>();
        productIds.add("peldavan_premium_forever");
        productIds.add("peldavan_remove_ads_only_forever");
        // The activity is passed as both constructor arguments; it also implements
        // PurchaseUpdateListener.
        billingClient = new UpgradeChecker(this,this);
        // The connection is started last, after all the views have been looked up and their
        // listeners set.
        billingClient.startConnection(new BillingQueryListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception from the purchase query is swallowed, so the owned-state UI below still
        // updates from prefs.
        try {
            UpgradeChecker billingClient = this.billingClient;
            PurchasesQueryParams.Builder queryBuilder = new PurchasesQueryParams.Builder();
            queryBuilder.productType = "inapp";
            billingClient.queryPurchases(
                    new PurchasesQueryParams(queryBuilder),
                    new PurchaseListener(1, this));
        } catch (Exception UpgradeVIPExcept) {

        }

        // Layouts are only hidden when prefs already mark ownership; this method never makes them
        // visible again.
        if (prefs.isRemoveAdsOnly()) {
            removeAdsLayout.setVisibility(View.GONE);
            removeAdsOwnedText.setVisibility(View.VISIBLE);
        }
        if (prefs.isPremium()) {
            premiumLayout.setVisibility(View.GONE);
            premiumOwnedText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPurchasesUpdated(a_2 billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.responseCode;
        // An OK code with a non-null list handles only purchases.get(0), so the list must then be
        // non-empty.
        if (responseCode == BillingResponseCode.OK && purchases != null) {
            handlePurchase(purchases.get(0));
        } else {
            String errorMessage;
            // Every other outcome is only logged: a cancel, an already owned item, or any other
            // code appended to the message.
            if (responseCode == BillingResponseCode.USER_CANCELED) {
                errorMessage = "User đã huỷ bỏ giao dịch!";
            } else if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
                errorMessage = "Bạn đã sở hữu mặt hàng này trước đó!";
            } else {
                errorMessage = "Lỗi khác mã: " + billingResult.responseCode;
            }
            Log.i("sanpham", errorMessage);
        }
    }

}
