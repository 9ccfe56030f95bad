// Stand-in for the Google Play Billing library (com.android.billingclient.api), class BillingClient.
package app.bridge;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import bridge.PurchaseUpdateListener;
import bridge.PurchasesQueryParams;

/**
 * A billing client with no Play Store behind it. It connects at once and lists the products asked
 * for with their prices from CATALOG. Purchases live in the app's SharedPreferences file
 * "billing_stand_in", which is empty unless a test records one with recordTestPurchase: then it is
 * owned until consumed, and in the history for good. A billing flow ends with USER_CANCELED, or OK
 * with the owned purchase when its product has one. Listeners are called on the main thread.
 */
public class UpgradeChecker {
    /** Products for sale and their prices, listed in this order. */
    private static final String[][] CATALOG = {
            {"peldavan_premium_forever", "$4.99"},
            {"peldavan_remove_ads_only_forever", "$1.99"},
    };
    private static final String STORE = "billing_stand_in";
    private static final String ACTION_PURCHASE = "app.bridge.UpgradeChecker.PURCHASE";
    private static final int CONNECTED = 2;
    private static final ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 1, TimeUnit.SECONDS,
            new SynchronousQueue<>(), new PlayThreadFactory());

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BroadcastManager broadcastManager;
    public final EventLogger logger = new EventLoggerImpl();
    public int connectionState;
    public boolean subscriptionsSupported;
    public boolean supportsExtraParams;
    public boolean supportsMultiItem;
    public boolean supportsProductDetails;
    public boolean supportsOfferTokens;
    public boolean supportsPackageName;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled;
    public String libraryVersion;

    // Set and read only by the merged library internals (app/bridge); this client leaves them be.
    public Service service;
    public int highestInAppLevel;
    public boolean supportsLevel21, supportsLevel20, supportsLevel19, supportsLevel17, supportsLevel16, supportsLevel15, supportsLevel14, supportsLevel9, supportsLevel6;
    public SetupListener setupListener;

    public UpgradeChecker(Context context, PurchaseUpdateListener listener) {
        this.context = context;
        broadcastManager = new BroadcastManager(listener);
        context.getApplicationContext().registerReceiver(broadcastManager, new IntentFilter(ACTION_PURCHASE),
                Context.RECEIVER_NOT_EXPORTED);
    }

    public void startConnection(BillingStateListener listener) {
        connectionState = CONNECTED;
        subscriptionsSupported = true;
        supportsExtraParams = true;
        supportsMultiItem = true;
        supportsProductDetails = true;
        supportsOfferTokens = true;
        supportsPackageName = true;
        handler.post(() -> listener.onSetupFinished(b_2.i));
    }

    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    /** Lists the catalog's products that were asked for, in catalog order. */
    public void queryProductDetails(ProductQueryParams params, ProductListListener listener) {
        ArrayList<ProductInfo> products = new ArrayList<>();
        for (String[] entry : CATALOG) {
            for (ProductQueryParams.Product product : params.productList) {
                if (product.productId.equals(entry[0])) {
                    products.add(new ProductInfo(entry[0], product.productType, entry[1]));
                }
            }
        }
        handler.post(() -> listener.onProductsLoaded(products));
    }

    /** Reports the purchases owned and not consumed (all of them "inapp"). */
    public void queryPurchases(PurchasesQueryParams params, PurchaseUpdatesListener listener) {
        List<Purchase> owned = "inapp".equals(params.productType) ? ownedPurchases(context) : List.of();
        handler.post(() -> listener.onPurchasesUpdated(b_2.i, owned));
    }

    public void acknowledgePurchase(AcknowledgeParams params, PurchaseAckListener listener) {
        a_2 result = mark(params.purchaseToken, "acknowledged");
        handler.post(() -> listener.onAcknowledged(result));
    }

    public void consumePurchase(ConsumeParams params, ResultCallback listener) {
        a_2 result = mark(params.purchaseToken, "consumed");
        handler.post(() -> listener.onResult(result));
    }

    /**
     * Runs a task on the billing threads. If it has not finished after timeoutMillis, it is
     * cancelled and onTimeout (if any) runs on timeoutHandler.
     */
    public Future submit(Callable task, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        Future future = executor.submit(task);
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** The result to report when a task could not be scheduled (submit always schedules it). */
    public a_2 currentStateResult() {
        return b_2.j;
    }

    /** Ends a billing flow that failed before it started. */
    public void reportFailure(a_2 result) {
        handler.post(() -> broadcastManager.purchasesUpdatedListener.onPurchasesUpdated(result, null));
    }

    /** The buy intent of a flow for productId: sent, it brings the outcome to this client. */
    public Bundle buyIntent(String productId) {
        Intent purchase = new Intent(ACTION_PURCHASE).setPackage(context.getPackageName())
                .putExtra("productId", productId)
                .putExtra("client", System.identityHashCode(broadcastManager));
        Bundle response = new Bundle();
        response.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0, purchase,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return response;
    }

    /** Every purchase ever made of an "inapp" product, consumed or not. */
    public List<PurchaseHistoryRecord> purchaseHistory(String productType) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        if ("inapp".equals(productType)) {
            for (Purchase purchase : storedPurchases(context)) {
                records.add(new PurchaseHistoryRecord(purchase.getProducts().get(0)));
            }
        }
        return records;
    }

    /** Records a purchase of productId, not yet acknowledged. Only tests call this. */
    public static void recordTestPurchase(Context context, String productId) {
        String token = UUID.randomUUID().toString();
        JSONObject json = new JSONObject(Map.of("productId", productId, "purchaseToken", token, "purchaseState", 0,
                "acknowledged", false));
        store(context).edit().putString(token, json.toString()).commit();
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static List<Purchase> storedPurchases(Context context) {
        List<Purchase> purchases = new ArrayList<>();
        for (Object json : store(context).getAll().values()) {
            purchases.add(new Purchase((String) json));
        }
        return purchases;
    }

    private static List<Purchase> ownedPurchases(Context context) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : storedPurchases(context)) {
            if (!purchase.json.optBoolean("consumed")) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    /** Sets a flag of an owned purchase; an unknown or consumed one is not owned. */
    private a_2 mark(String token, String flag) {
        String json = store(context).getString(token, null);
        Purchase purchase = json == null ? null : new Purchase(json);
        if (purchase == null || purchase.json.optBoolean("consumed")) {
            return b_2.a("Item not owned", BillingResponseCode.ITEM_NOT_OWNED);
        }
        try {
            purchase.json.put(flag, true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store(context).edit().putString(token, purchase.json.toString()).commit();
        return b_2.i;
    }

    /** Hands a flow's outcome to the purchases-updated listener of the client that launched it. */
    public static class BroadcastManager extends BroadcastReceiver {
        public final PurchaseUpdateListener purchasesUpdatedListener;

        BroadcastManager(PurchaseUpdateListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("client", 0) != System.identityHashCode(this)) {
                return;
            }
            for (Purchase purchase : ownedPurchases(context)) {
                if (purchase.getProducts().get(0).equals(intent.getStringExtra("productId"))) {
                    purchasesUpdatedListener.onPurchasesUpdated(b_2.i, List.of(purchase));
                    return;
                }
            }
            purchasesUpdatedListener.onPurchasesUpdated(b_2.a("User canceled", BillingResponseCode.USER_CANCELED), null);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** The billing service binder interface, used only by the merged library internals. */
    public interface Service {
        int j2(String packageName, String type, int apiVersion) throws RemoteException;

        int V3(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;

        Object A0(int apiVersion, String packageName, String a, String b, Bundle extraParams) throws RemoteException;
    }

    /** Told when the internals' connection probe ends. */
    public interface SetupListener {
        void onConnected(boolean b);
    }
}
