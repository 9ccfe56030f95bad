/*
 * Exercises the upgrade store screen and the main screen's purchase restore under Robolectric,
 * with no real payment. Each test builds a fresh activity and calls TestSupport.idle so posted
 * billing callbacks run before anything is checked. Purchases are recorded with
 * UpgradeChecker.recordTestPurchase before the flow or screen that should find them. A flow the
 * store starts is ended by finishFlow, which runs the Play screen it launched. Results are read
 * from the success dialog, the AppPrefs flags, row and button visibility, and what the client
 * still reports as owned.
 */
package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.b_2;

import app.bridge.ProductInfo;
import app.bridge.UpgradeChecker;
import app.listeners.ListenerAdapter;
import app.listeners.UpgradeVipSkuListener;
import app.tools.AppPrefs;
import bridge.PurchasesQueryParams;

/**
 * The upgrade store's prices, purchases, owned state and close, and the main screen's
 * restore, run through the unpaid billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeStoreTest {
    /**
     * Product ids the store prices and grants by; the tests below pass them out of order and
     * record purchases under them.
     */
    private static final String PREMIUM = "peldavan_premium_forever";
    private static final String REMOVE_ADS = "peldavan_remove_ads_only_forever";

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.grant(Manifest.permission.CAMERA);
    }

    /**
     * setup() takes the activity through create, start and resume; the idle call then lets the
     * price query's callbacks fill the labels before a test reads them.
     */
    private static UpgradeVIPActivity store() {
        UpgradeVIPActivity store = Robolectric.buildActivity(UpgradeVIPActivity.class).setup().get();
        TestSupport.idle();
        return store;
    }

    /** Lets the billing flow the store started run its Play screen, which ends the flow. */
    private static void finishFlow(UpgradeVIPActivity store) {
        // getNextStartedActivity removes the intent from the queue, so each flow can be finished
        // only once; a second call finds no intent.
        Intent proxy = shadowOf(store).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        // Running the proxy screen's lifecycle ends the flow, and the idle call then delivers the
        // outcome back to the store.
        Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup();
        TestSupport.idle();
    }

    /** The purchases the client still reports as owned (not consumed). */
    private static List<?> owned(UpgradeChecker client) {
        List<Object> owned = new ArrayList<>();
        // Only in-app purchases are queried, which is where both products are recorded.
        PurchasesQueryParams.Builder builder = new PurchasesQueryParams.Builder();
        builder.productType = "inapp";
        // The callback fills the list only when the idle call below runs it; returning before that
        // would give an empty list.
        client.queryPurchases(new PurchasesQueryParams(builder), (result, purchases) -> owned.addAll(purchases));
        TestSupport.idle();
        return owned;
    }

    /**
     * Checks the latest dialog's title, message and restart button, and that it cannot be
     * cancelled, so Back or an outside tap cannot skip the restart.
     */
    private static void assertSuccessDialog(int message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(TestSupport.app().getString(R.string.transaction_successful), shadowOf(dialog).getTitle().toString());
        assertEquals(TestSupport.app().getString(message), shadowOf(dialog).getMessage().toString());
        assertEquals(TestSupport.app().getString(R.string.restart_app), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void storeShowsEachPriceInItsOwnLabel() {
        UpgradeVIPActivity store = store();
        assertEquals("$4.99", store.promoPremiumPrice.getText().toString());
        assertEquals("$1.99", store.promoRemoveAdsPrice.getText().toString());
        // The original prices must carry the strike-through bit in their paint flags, tested with
        // a mask.
        for (int id : new int[] {R.id.txt_price_original_premium, R.id.txt_price_original_remove_ads}) {
            TextView original = store.findViewById(id);
            assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        }
    }

    /** The labels follow each product's id, not the order the store lists them in. */
    @Test
    public void pricesFollowProductIdsWhateverTheOrder() {
        UpgradeVIPActivity store = store();
        ArrayList<ProductInfo> queryOrder = new ArrayList<>();
        // Remove-ads is listed first at $1.00 and premium second at $3.00; if labels followed list
        // position, the premium label would read $1.00.
        queryOrder.add(new ProductInfo(REMOVE_ADS, "inapp", "$1.00"));
        queryOrder.add(new ProductInfo(PREMIUM, "inapp", "$3.00"));
        new UpgradeVipSkuListener(store).onProductsLoaded(queryOrder);
        TestSupport.idle();
        assertEquals("$3.00", store.promoPremiumPrice.getText().toString());
        assertEquals("$1.00", store.promoRemoveAdsPrice.getText().toString());
    }

    @Test
    public void unpaidBuyIsCancelledAndGrantsNothing() {
        UpgradeVIPActivity store = store();
        // No purchase is recorded, so the flow this click starts returns nothing to grant.
        store.premiumLayout.performClick();
        TestSupport.idle();
        finishFlow(store);
        // The cancel message is the first log under the "sanpham" tag.
        assertEquals("User đã huỷ bỏ giao dịch!", ShadowLog.getLogsForTag("sanpham").get(0).msg);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(store.prefs.isPremium());
        assertFalse(store.prefs.isRemoveAdsOnly());
    }

    @Test
    public void recordedBuyIsAcknowledgedGrantedAndConsumed() {
        UpgradeVIPActivity store = store();
        // Recorded before the click so the flow returns this purchase; an empty owned list
        // afterwards shows it was consumed, not just granted.
        UpgradeChecker.recordTestPurchase(store, REMOVE_ADS);
        store.removeAdsLayout.performClick();
        TestSupport.idle();
        finishFlow(store);
        assertSuccessDialog(R.string.buy_remove_ads_successful);
        assertTrue(store.prefs.isRemoveAdsOnly());
        assertFalse(store.prefs.isPremium());
        assertTrue(owned(store.billingClient).isEmpty());
    }

    @Test
    public void clientNotReadyReconnectsThenBuys() {
        UpgradeVIPActivity store = store();
        // A new client is put in place of the store's own one; the click must replace it before
        // buying, which the assertNotSame checks.
        UpgradeChecker dropped = new UpgradeChecker(store, store);
        store.billingClient = dropped;
        UpgradeChecker.recordTestPurchase(store, PREMIUM);
        store.premiumLayout.performClick();
        TestSupport.idle();
        assertNotSame(dropped, store.billingClient);
        finishFlow(store);
        assertSuccessDialog(R.string.buy_premium_successful);
        assertTrue(store.prefs.isPremium());
    }

    /** A pending purchase is finished on resume; then its row shows as owned. */
    @Test
    public void resumeFinishesPendingPurchaseAndShowsOwned() {
        // Recorded against the application before the store exists, so the store must find and
        // finish it while starting, with no click.
        UpgradeChecker.recordTestPurchase(TestSupport.app(), PREMIUM);
        ActivityController<UpgradeVIPActivity> controller = Robolectric.buildActivity(UpgradeVIPActivity.class).setup();
        TestSupport.idle();
        UpgradeVIPActivity store = controller.get();
        assertSuccessDialog(R.string.buy_premium_successful);
        assertTrue(store.prefs.isPremium());
        assertTrue(owned(store.billingClient).isEmpty());
        // Pause and resume make the store check ownership again: only the premium row turns into
        // its owned text, and the remove-ads row stays buyable.
        controller.pause().resume();
        assertEquals(View.GONE, store.premiumLayout.getVisibility());
        assertEquals(View.VISIBLE, store.premiumOwnedText.getVisibility());
        assertEquals(View.VISIBLE, store.removeAdsLayout.getVisibility());
        assertEquals(View.GONE, store.removeAdsOwnedText.getVisibility());
    }

    @Test
    public void mainScreenRestoresPurchase() throws Exception {
        UpgradeChecker.recordTestPurchase(TestSupport.app(), PREMIUM);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until both the dialog and the preview button are there instead of a single idle
        // call.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && main.dataPreviewButton.getVisibility() == View.VISIBLE);
        assertSuccessDialog(R.string.buy_premium_successful);
        assertTrue(MainActivity.preferences.isPremium());
        assertFalse(MainActivity.preferences.isRemoveAdsOnly());
        assertTrue(owned(main.billingClient).isEmpty());
        assertEquals(View.VISIBLE, main.dataPreviewButton.getVisibility());
        // A premium user gets no upgrade button and no banner card.
        assertEquals(View.INVISIBLE, main.upgradeButton.getVisibility());
        assertEquals(View.GONE, main.bannerAdCard.getVisibility());
    }

    /**
     * The restore's rules: an OK history clears both flags and sets each one a record names; an
     * empty one clears both; a failed query leaves them as they were.
     */
    @Test
    public void restoreFlagRules() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        AppPrefs prefs = MainActivity.preferences;
        // Wraps the main screen's own listener so history responses can be fed to it directly,
        // with no billing client involved.
        ListenerAdapter restore = new ListenerAdapter(main.new BillingListener());
        // Premium is set first so the next response shows that an OK history also clears a flag
        // none of its records names.
        prefs.setPremiumForever();
        restore.onHistoryResponse(b_2.i, List.of(new PurchaseHistoryRecord(REMOVE_ADS)));
        assertFalse(prefs.isPremium());
        assertTrue(prefs.isRemoveAdsOnly());
        assertEquals(View.VISIBLE, main.upgradeButton.getVisibility());
        assertEquals(View.GONE, main.bannerAdCard.getVisibility());
        restore.onHistoryResponse(b_2.i, List.of(new PurchaseHistoryRecord(PREMIUM)));
        assertTrue(prefs.isPremium());
        assertFalse(prefs.isRemoveAdsOnly());
        // A failing response with no list must leave premium as the previous response set it.
        restore.onHistoryResponse(b_2.j, null);
        assertTrue(prefs.isPremium());
        // An OK but empty history clears both flags.
        restore.onHistoryResponse(b_2.i, List.of());
        assertFalse(prefs.isPremium());
        assertFalse(prefs.isRemoveAdsOnly());
    }

    @Test
    public void closeFinishesStore() {
        UpgradeVIPActivity store = store();
        // Tapping the close image alone must finish the store.
        store.findViewById(R.id.img_close).performClick();
        assertTrue(store.isFinishing());
    }
}
