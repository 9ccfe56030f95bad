/*
 * Answers several unrelated callbacks through one object; each callback casts the shared owner
 * field to the type it serves, so an instance works only for the callback matching its owner. The
 * largest path turns a loaded product list into a Play Billing purchase. It builds and validates
 * flow parameters, checks the client's capabilities, fills a parameter bundle and runs a
 * buy-intent task, then either starts ProxyBillingActivity or logs and reports a failure. The
 * other callbacks clear log-event state in SQLite, queue availability handlers, pass IME content
 * to a view, restore purchase flags from history, show an error toast and relay a task's outcome.
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.MainActivity.BillingListener;
import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;
import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.internal.play_billing.y3_2;

import app.bridge.ProductListListener;
import app.bridge.EventLogger;
import billing.BuyIntentTask;
import app.bridge.EventLoggerImpl;
import billing.FlowParams;
import billing.LegacyBuyIntentTask;
import app.bridge.LoggingEvents;
import app.bridge.UpgradeChecker;
import app.bridge.UpgradeChecker.BillingResponseCode;
import app.bridge.ProductInfo;
import deferred.AvailabilityHandler;
import deferred.DeferredValue;
import deferred.PendingValue;
import inputmethod.CommitContentListener;
import inputmethod.InputContent;
import app.storage.MetadataStore;
import providers.DeferredProvider;
import tasks.FailureListener;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskSource;
import viewcompat.ContentPayload;
import viewcompat.ViewSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenerAdapter implements FailureListener, CommitContentListener, ProductListListener,
      MetadataStore.Transformer, DeferredValue, TaskContinuation, PurchaseHistoryResponseListener {
   /**
    * Set once by the constructor and cast differently by each callback (UpgradeVIPActivity,
    * MetadataStore, DeferredProvider, View, BillingListener, ScanImageActivity, TaskSource), so
    * calling a callback whose type does not match the owner throws ClassCastException.
    */
   public final Object owner;

   /**
    * Only the first loaded product is used, and an empty list does nothing at all, not even a log
    * entry. The product is wrapped into one ProductParams and validated. It is then packed into
    * FlowParams with every optional field null, zero or false. Finally it is either launched
    * through a buy-intent task or reported through logger.logFailure and
    * billingClient.reportFailure.
    */
   @Override
   public void onProductsLoaded(ArrayList list) {
      UpgradeVIPActivity upgradeVIPActivity = (UpgradeVIPActivity)owner;

      if (!list.isEmpty()) {
         ProductInfo productDetails = (ProductInfo)list.get(0);
         FlowParams.ProductParams.Builder params = new FlowParams.ProductParams.Builder();
         params.productDetails = productDetails;

         // The one-time offer's token is copied when present. Without it offerToken stays null,
         // which the check below accepts only when the product has no subscriptionOffers.
         if (productDetails.getOneTimeOffer() != null) {
            String token = productDetails.getOneTimeOffer().offerIdToken;

            if (token != null) {
               params.offerToken = token;
            }
         }

         ProductInfo product = params.productDetails;
         // A missing product throws NullPointerException, and so does a subscription product
         // (subscriptionOffers non-null) that has no offer token.
         if (product == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
         }
         if (product.subscriptionOffers != null && params.offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
         }
         // With this single entry, the non-empty, same-type and same-package checks below always
         // pass; they could only fail for a list of several products.
         List paramsList = List.of(new FlowParams.ProductParams(params));

         ArrayList paramsArrayList = new ArrayList<>(paramsList);
         boolean hasProducts = !paramsArrayList.isEmpty();
         if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
         }

         FlowParams.ProductParams firstParams = (FlowParams.ProductParams)paramsArrayList.get(0);
         for (int i = 0; i < paramsArrayList.size(); i++) {
            FlowParams.ProductParams paramsCheck = (FlowParams.ProductParams)paramsArrayList.get(i);
            if (paramsCheck == null) {
               throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }

            if (i != 0) {
               ProductInfo checkedProduct = paramsCheck.productDetails;
               // Entries after the first must share its productType, except that play_pass_subs
               // may mix with any type. Example: first "inapp", second "subs" throws; second
               // "play_pass_subs" passes.
               if (!checkedProduct.productType.equals(firstParams.productDetails.productType) && !checkedProduct.productType.equals("play_pass_subs")) {
                  throw new IllegalArgumentException("All products should have same ProductType.");
               }
            }
         }

         // optString returns a default instead of null when packageName is absent, so the equals
         // calls below never meet null.
         String value = firstParams.productDetails.json.optString("packageName");
         for (FlowParams.ProductParams paramsCheck : (ArrayList<FlowParams.ProductParams>)paramsArrayList) {
            // The package comparison is skipped whenever either the first or the current product
            // is play_pass_subs.
            if (!firstParams.productDetails.productType.equals("play_pass_subs") && !paramsCheck.productDetails.productType.equals("play_pass_subs")
                  && !value.equals(paramsCheck.productDetails.json.optString("packageName"))) {
               throw new IllegalArgumentException("All products must have the same package name.");
            }
         }

         FlowParams flowParams = new FlowParams();
         // True when the first product's JSON has a non-empty packageName; this alone later
         // decides hasExtraParams, and it adds skuPackageName and can select API level 15.
         flowParams.hasPackageName = hasProducts && !((FlowParams.ProductParams)paramsArrayList.get(0)).productDetails.json.optString("packageName").isEmpty();
         flowParams.accountId = null;
         flowParams.profileId = null;
         // Both old-purchase inputs are fixed to null, so hasOldPurchase is 0 and
         // hasExternalTransaction is false, and the "not both" exception cannot be thrown on this
         // path.
         int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
         boolean hasExternalTransaction = !TextUtils.isEmpty(null);
         if (hasOldPurchase != 0 && hasExternalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
         }

         // No upgrade or replacement is requested: token, both modes and the external transaction
         // id are empty or zero, so none of their bundle keys are written later.
         FlowParams.UpdateParams prorationParams = new FlowParams.UpdateParams();
         prorationParams.oldPurchaseToken = null;
         prorationParams.prorationMode = 0;
         prorationParams.replacementMode = 0;
         prorationParams.externalTransactionId = null;
         flowParams.updateParams = prorationParams;
         flowParams.skuDetailsList = new ArrayList<>();
         flowParams.offerPersonalized = false;
         // List.copyOf yields an unmodifiable list and rejects null elements.
         flowParams.productParamsList = List.copyOf(paramsArrayList);

         UpgradeChecker billingClient = upgradeVIPActivity.billingClient;
         // Without a registered purchasesUpdatedListener nothing is launched; the else branch only
         // logs failure code 12 and does not call reportFailure.
         if (billingClient.broadcastManager != null && billingClient.broadcastManager.purchasesUpdatedListener != null) {
            EventLogger logger;
            y3_2 logEvent;
            com.android.billingclient.api.a_2 billingResult;
            // Each failure inside this labeled block leaves logger, billingResult and logEvent
            // assigned and then leaves the block for the single logFailure and reportFailure pair
            // after it. A successful launch returns instead.
            report: {
               // A client that is not ready fails at once with failure code 2.
               if (!billingClient.isReady()) {
                  logger = billingClient.logger;
                  billingResult = com.android.billingclient.api.b_2.j;
                  logEvent = LoggingEvents.failureEvent(2, 2, billingResult);
               } else {
                  ArrayList skuDetailsList = new ArrayList<>();
                  skuDetailsList.addAll(flowParams.skuDetailsList);
                  List products = flowParams.productParamsList;
                  Iterator skuDetailsCheckIterator = skuDetailsList.iterator();
                  // Only the first element of each list is looked at. skuDetailsList is copied
                  // from the empty list set on flowParams above, so skuDetails is null here and
                  // paramsCheck is the single product.
                  SkuDetails skuDetails = (SkuDetails)(skuDetailsCheckIterator.hasNext() ? skuDetailsCheckIterator.next() : null);
                  Iterator paramsCheckIterator = products.iterator();
                  FlowParams.ProductParams paramsCheck = (FlowParams.ProductParams)(paramsCheckIterator.hasNext() ? paramsCheckIterator.next() : null);
                  if (skuDetails != null) {
                     throw null;
                  }

                  // The first product's id and type are the values handed to both buy-intent
                  // tasks.
                  ProductInfo checkedDetails = paramsCheck.productDetails;
                  String productId = checkedDetails.productId;
                  String productType = checkedDetails.productType;
                  // Subscription purchases need subscriptionsSupported; otherwise the flow fails
                  // with code 9.
                  if (productType.equals("subs") && !billingClient.subscriptionsSupported) {
                     u_2.e("BillingClient", "Current client doesn't support subscriptions.");
                     logger = billingClient.logger;
                     billingResult = com.android.billingclient.api.b_2.l;
                     logEvent = LoggingEvents.failureEvent(9, 2, billingResult);
                  } else {
                     FlowParams.UpdateParams updateParams;
                     int hasExtraParams;
                     // hasExtraParams is 0 only when every optional flow field is unset. Since
                     // account, profile, update fields and offerPersonalized are fixed empty here,
                     // the result depends only on hasPackageName.
                     if (flowParams.accountId == null && flowParams.profileId == null && (updateParams = flowParams.updateParams).externalTransactionId == null
                           && updateParams.prorationMode == 0 && updateParams.replacementMode == 0 && !flowParams.hasPackageName && !flowParams.offerPersonalized) {
                        hasExtraParams = 0;
                     } else {
                        hasExtraParams = 1;
                     }

                     int failureCode;
                     // A break out of this block carries failureCode and billingResult to the
                     // shared LoggingEvents.failureEvent below. Failure codes here: 18 for extra params, 19
                     // for multi-item, 20 for no ProductDetails support, 21 for no offer-token
                     // support.
                     unsupported: {
                        if (hasExtraParams != 0 && !billingClient.supportsExtraParams) {
                           u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                           logger = billingClient.logger;
                           billingResult = com.android.billingclient.api.b_2.f;
                           failureCode = 18;
                        } else if (skuDetailsList.size() > 1 && !billingClient.supportsMultiItem) {
                           u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                           logger = billingClient.logger;
                           billingResult = com.android.billingclient.api.b_2.n;
                           failureCode = 19;
                        } else {
                           // When products are present, the client must support ProductDetails;
                           // otherwise control skips past this if to the failure with code 20.
                           if (products.isEmpty() || billingClient.supportsProductDetails) {
                              Activity activity;
                              Future future;
                              int responseFailureCode;
                              // Clients with extra-params support get the full parameter bundle
                              // and BuyIntentTask; others get LegacyBuyIntentTask with only id and
                              // type. responseFailureCode (78 or 80) records which route was
                              // taken, for a response that arrives without a bundle.
                              if (billingClient.supportsExtraParams) {
                                 boolean shouldReportEnablePendingPurchases = billingClient.pendingPurchasesEnabled;
                                 boolean alternativeBilling = billingClient.alternativeBillingEnabled;
                                 String libraryVersion = billingClient.libraryVersion;
                                 Bundle paramsBundle = new Bundle();
                                 paramsBundle.putString("playBillingLibraryVersion", libraryVersion);
                                 FlowParams.UpdateParams modeParams = flowParams.updateParams;
                                 int replacementMode = modeParams.replacementMode;
                                 // replacementMode takes priority over prorationMode, and both are
                                 // written under the same prorationMode key; zero means unset and
                                 // writes nothing. Example: replacement 2 and proration 3 writes
                                 // 2.
                                 if (replacementMode != 0) {
                                    paramsBundle.putInt("prorationMode", replacementMode);
                                 } else {
                                    int prorationMode = modeParams.prorationMode;
                                    if (prorationMode != 0) {
                                       paramsBundle.putInt("prorationMode", prorationMode);
                                    }
                                 }

                                 if (!TextUtils.isEmpty(flowParams.accountId)) {
                                    paramsBundle.putString("accountId", flowParams.accountId);
                                 }

                                 if (!TextUtils.isEmpty(flowParams.profileId)) {
                                    paramsBundle.putString("obfuscatedProfileId", flowParams.profileId);
                                 }

                                 if (flowParams.offerPersonalized) {
                                    paramsBundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                 }

                                 if (!TextUtils.isEmpty(null)) {
                                    paramsBundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                 }

                                 if (!TextUtils.isEmpty(flowParams.updateParams.oldPurchaseToken)) {
                                    paramsBundle.putString("oldSkuPurchaseToken", flowParams.updateParams.oldPurchaseToken);
                                 }

                                 if (!TextUtils.isEmpty(null)) {
                                    paramsBundle.putString("oldSkuPurchaseId", null);
                                 }

                                 if (!TextUtils.isEmpty(flowParams.updateParams.externalTransactionId)) {
                                    paramsBundle.putString("originalExternalTransactionId", flowParams.updateParams.externalTransactionId);
                                 }

                                 if (!TextUtils.isEmpty(null)) {
                                    paramsBundle.putString("paymentsPurchaseParams", null);
                                 }

                                 // The pending-purchase and alternative-billing flags are added
                                 // only when true on the client, never as false.
                                 if (shouldReportEnablePendingPurchases) {
                                    paramsBundle.putBoolean("enablePendingPurchases", true);
                                 }

                                 if (alternativeBilling) {
                                    paramsBundle.putBoolean("enableAlternativeBilling", true);
                                 }

                                 // This branch needs a non-empty skuDetailsList, which this caller
                                 // never builds, so the ProductDetails branch in the else is the
                                 // one that runs.
                                 if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> androidSkuDetailsList = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator warmupKeysIterator = skuDetailsList.iterator();
                                    if (warmupKeysIterator.hasNext()) {
                                       ((SkuDetails)warmupKeysIterator.next()).getClass();
                                       throw null;
                                    }

                                    if (!androidSkuDetailsList.isEmpty()) {
                                       paramsBundle.putStringArrayList("skuDetailsTokens", androidSkuDetailsList);
                                    }

                                    if (skuDetailsList.size() > 1) {
                                       ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                       ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                       if (1 < skuDetailsList.size()) {
                                          ((SkuDetails)skuDetailsList.get(1)).getClass();
                                          throw null;
                                       }

                                       paramsBundle.putStringArrayList("additionalSkus", additionalSkus);
                                       paramsBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    activity = upgradeVIPActivity;
                                 } else {
                                    // Capacity products.size() - 1 requires at least one product,
                                    // which holds because productParamsList has one entry. Every
                                    // product after the first becomes an additional SKU with its
                                    // type; example: products A, B, C give additionalSkus [B, C]
                                    // and three offer tokens.
                                    ArrayList<String> skuProductList = new ArrayList<>(products.size() - 1);
                                    ArrayList<String> productTypeList = new ArrayList<>(products.size() - 1);
                                    ArrayList<String> akExps = new ArrayList<>();
                                    ArrayList<String> testEnhancements = new ArrayList<>();
                                    ArrayList<String> paramsCheckBundle = new ArrayList<>();
                                    activity = upgradeVIPActivity;

                                    for (int paramsCheckIndex = 0; paramsCheckIndex < products.size(); ++paramsCheckIndex) {
                                       FlowParams.ProductParams productParams = (FlowParams.ProductParams)products.get(paramsCheckIndex);
                                       ProductInfo productInfo = productParams.productDetails;
                                       // skuDetailsToken is dereferenced, so it must not be null;
                                       // empty tokens are left out of the list.
                                       if (!productInfo.skuDetailsToken.isEmpty()) {
                                          akExps.add(productInfo.skuDetailsToken);
                                       }

                                       // The offer token is added even when null, so this list
                                       // stays index-aligned with the products.
                                       testEnhancements.add(productParams.offerToken);
                                       if (!TextUtils.isEmpty(productInfo.serializedDocId)) {
                                          paramsCheckBundle.add(productInfo.serializedDocId);
                                       }

                                       if (paramsCheckIndex > 0) {
                                          skuProductList.add(((FlowParams.ProductParams)products.get(paramsCheckIndex)).productDetails.productId);
                                          productTypeList.add(((FlowParams.ProductParams)products.get(paramsCheckIndex)).productDetails.productType);
                                       }
                                    }

                                    // This key is always present on the ProductDetails branch, so
                                    // the check below fails with code 21 whenever the client lacks
                                    // offer-token support.
                                    paramsBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", testEnhancements);
                                    if (!akExps.isEmpty()) {
                                       paramsBundle.putStringArrayList("skuDetailsTokens", akExps);
                                    }

                                    if (!paramsCheckBundle.isEmpty()) {
                                       paramsBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", paramsCheckBundle);
                                    }

                                    if (!skuProductList.isEmpty()) {
                                       paramsBundle.putStringArrayList("additionalSkus", skuProductList);
                                       paramsBundle.putStringArrayList("additionalSkuTypes", productTypeList);
                                    }
                                 }

                                 if (paramsBundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.supportsOfferTokens) {
                                    logger = billingClient.logger;
                                    billingResult = com.android.billingclient.api.b_2.o;
                                    failureCode = 21;
                                    break unsupported;
                                 }

                                 if (skuDetails != null) {
                                    throw null;
                                 }

                                 boolean shouldNotifyInAppPurchase;
                                 // A non-empty packageName adds skuPackageName and makes API level
                                 // 15 reachable in the selection below.
                                 if (!TextUtils.isEmpty(paramsCheck.productDetails.json.optString("packageName"))) {
                                    paramsBundle.putString("skuPackageName", paramsCheck.productDetails.json.optString("packageName"));
                                    shouldNotifyInAppPurchase = true;
                                 } else {
                                    shouldNotifyInAppPurchase = false;
                                 }

                                 if (!TextUtils.isEmpty(null)) {
                                    paramsBundle.putString("accountName", null);
                                 }

                                 // If the launching activity's intent carries PROXY_PACKAGE, that
                                 // package name and its installed versionName are forwarded. A
                                 // package the PackageManager cannot find is recorded with a fixed
                                 // text instead of failing the purchase.
                                 Intent paramsCheckIntent = activity.getIntent();
                                 if (paramsCheckIntent == null) {
                                    u_2.e("BillingClient", "Activity's intent is null.");
                                 } else if (!TextUtils.isEmpty(paramsCheckIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = paramsCheckIntent.getStringExtra("PROXY_PACKAGE");
                                    paramsBundle.putString("proxyPackage", proxyPackage);

                                    try {
                                       paramsBundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                       paramsBundle.putString("proxyPackageVersion", "package not found");
                                    }
                                 }

                                 // Picks the first level that applies: 17 for ProductDetails
                                 // purchases, else 15 when package names are supported and one is
                                 // set, else 9 with pending purchases, else 6. Example:
                                 // supportsProductDetails with one product gives 17 whatever the
                                 // other flags are.
                                 int apiVersion = billingClient.supportsProductDetails && !products.isEmpty() ? 17
                                       : billingClient.supportsPackageName && shouldNotifyInAppPurchase ? 15
                                       : billingClient.pendingPurchasesEnabled ? 9 : 6;
                                 // The task is submitted with 5000L and the client's handler; a
                                 // null Future from submit is handled below as failure code 25.
                                 future = billingClient.submit(new BuyIntentTask(billingClient, apiVersion, productId, productType, flowParams, paramsBundle), 5000L, null, billingClient.handler);
                                 responseFailureCode = 78;
                              } else {
                                 activity = upgradeVIPActivity;
                                 future = billingClient.submit(new LegacyBuyIntentTask(billingClient, productId, productType), 5000L, null, billingClient.handler);
                                 responseFailureCode = 80;
                              }

                              launched: {
                                 int launchFailureCode;
                                 try {
                                    if (future == null) {
                                       EventLogger nullFutureLogger = billingClient.logger;
                                       com.android.billingclient.api.a_2 nullFutureResult = com.android.billingclient.api.b_2.j;
                                       y3_2 nullFutureEvent = LoggingEvents.failureEvent(25, 2, nullFutureResult);
                                       ((EventLoggerImpl)nullFutureLogger).logFailure(nullFutureEvent);
                                       billingClient.reportFailure(nullFutureResult);
                                       return;
                                    }

                                    // Waits up to 5000 ms for the response bundle; a timeout or
                                    // cancellation becomes failure code 4, and any other exception
                                    // becomes code 5.
                                    Bundle responseBundle = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = u_2.a("BillingClient", responseBundle);
                                    String debugMessage = u_2.c("BillingClient", responseBundle);
                                    // A non-zero response code becomes a result carrying the debug
                                    // message and that code. The logged failure code is 23 when a
                                    // bundle arrived, else the route's 78 or 80.
                                    if (responseCode != 0) {
                                       u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                       com.android.billingclient.api.a_2 errorResult = com.android.billingclient.api.b_2.a(debugMessage, responseCode);
                                       EventLogger errorLogger = billingClient.logger;
                                       y3_2 errorEvent = LoggingEvents.failureEvent(responseBundle != null ? 23 : responseFailureCode, 2, errorResult);
                                       ((EventLoggerImpl)errorLogger).logFailure(errorEvent);
                                       billingClient.reportFailure(errorResult);
                                       return;
                                    }

                                    // On success the returned BUY_INTENT PendingIntent is handed
                                    // to ProxyBillingActivity, started from the upgrade screen,
                                    // and nothing is logged or reported.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent)responseBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                    break launched;
                                 } catch (TimeoutException | CancellationException e) {
                                    u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    logger = billingClient.logger;
                                    billingResult = com.android.billingclient.api.b_2.k;
                                    launchFailureCode = 4;
                                 } catch (Exception e) {
                                    u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    logger = billingClient.logger;
                                    billingResult = com.android.billingclient.api.b_2.j;
                                    launchFailureCode = 5;
                                 }

                                 // Launch exceptions arrive here and leave the report block for
                                 // the shared logging and reporting.
                                 logEvent = LoggingEvents.failureEvent(launchFailureCode, 2, billingResult);
                                 break report;
                              }

                              // Reached only after a successful launch through break launched.
                              return;
                           }

                           // Reached only when products exist but the client lacks ProductDetails
                           // support.
                           u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                           logger = billingClient.logger;
                           billingResult = com.android.billingclient.api.b_2.p;
                           failureCode = 20;
                        }
                     }

                     // Failure codes 18 to 21 set in the unsupported block are turned into one log
                     // event here.
                     logEvent = LoggingEvents.failureEvent(failureCode, 2, billingResult);
                  }
               }
            }

            ((EventLoggerImpl)logger).logFailure(logEvent);
            // reportFailure receives the same result that was logged, so the logged and reported
            // errors always match.
            billingClient.reportFailure(billingResult);
         } else {
            // With no listener there is nobody to notify, so only the code 12 log entry is
            // written.
            EventLogger logger = billingClient.logger;
            y3_2 logEvent = LoggingEvents.failureEvent(12, 2, com.android.billingclient.api.b_2.r);
            ((EventLoggerImpl)logger).logFailure(logEvent);
         }
      }
   }

   /**
    * Runs on the database handed over by MetadataStore. It deletes every row of log_event_dropped
    * and writes the store clock's current time into last_metrics_upload_ms; the time is
    * concatenated into the SQL as a number. Returns null since there is no result to pass back.
    */
   @Override
   public Object apply(Object var1) {
      MetadataStore eventStore = (MetadataStore)owner;
      SQLiteDatabase database = (SQLiteDatabase)var1;

      database.compileStatement("DELETE FROM log_event_dropped").execute();
      database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
      return null;
   }

   /**
    * The delegate type check and the call happen under the provider's monitor, so they see one
    * delegate as long as other code replaces delegate under the same lock. The handler is always
    * passed to the current delegate, and it is also remembered while that delegate is pending.
    */
   @Override
   public void whenAvailable(AvailabilityHandler listener) {
      DeferredProvider interestManager = (DeferredProvider)owner;
      synchronized (interestManager) {
         // Handlers are queued while the real value is not there yet
         if (interestManager.delegate instanceof PendingValue) {
            interestManager.pendingHandlers.add(listener);
         }

         interestManager.delegate.whenAvailable(listener);
      }
   }

   /**
    * On API 25 and above with flag bit 1 set, read permission is requested first; if that throws,
    * false is returned and the view receives nothing. The unwrapped content info goes into a copy
    * of opts, so the caller's Bundle is not modified.
    */
   public boolean commitContent(InputContent inputConnectionInfo, int flags, Bundle opts) {
      View view = (View)owner;
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 25 && (flags & 1) != 0) {
         try {
            inputConnectionInfo.impl.requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return false;
         }

         Parcelable parcelable = (Parcelable)inputConnectionInfo.impl.unwrap();
         if (opts == null) {
            opts = new Bundle();
         } else {
            opts = new Bundle(opts);
         }

         opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
      }

      InputContent.Impl contentInfo;
      // The clip holds only the content URI under the content's description; the link URI and
      // extras are set on the builder, and source 2 is used on both builder paths.
      ClipData clipData = new ClipData(inputConnectionInfo.impl.getDescription(), new ClipData.Item((contentInfo = inputConnectionInfo.impl).getContentUri()));
      ContentPayload.Builder dVar;
      // API 31 and above use the platform-backed builder, older releases the compat builder.
      if (sdkInt >= 31) {
         dVar = new ContentPayload.PlatformBuilder(clipData, 2);
      } else {
         dVar = new ContentPayload.CompatBuilder(clipData, 2);
      }

      dVar.setLinkUri(contentInfo.getLinkUri());
      dVar.setExtras(opts);
      // performReceiveContent returns the part the view did not consume; null means everything was
      // taken, which is reported as success.
      return ViewSupport.performReceiveContent(view, dVar.build()) == null;
   }

   /**
    * On an OK result with records, both purchase flags are cleared and then set again from each
    * matching record; an OK result with a null or empty list clears both. Any other response code
    * leaves the stored flags untouched. Only the first product id of each record is compared.
    */
   public void onHistoryResponse(com.android.billingclient.api.a_2 billingResult, List list) {
      BillingListener billingListener = (BillingListener)this.owner;
      if (billingResult.responseCode == BillingResponseCode.OK) {
         if (list != null && list.size() > 0) {
            // Clearing before the loop makes any product absent from the history end up false.
            MainActivity.preferences.setRemoveAdsOnly(false);
            SharedPreferences.Editor editor = MainActivity.preferences.prefs.edit();
            editor.putBoolean("peldavan_premium_forever", false);
            editor.apply();

            for (int i = 0; i < list.size(); ++i) {
               if (((PurchaseHistoryRecord)list.get(i)).getProducts().get(0).equals("peldavan_premium_forever")) {
                  SharedPreferences.Editor editor2 = MainActivity.preferences.prefs.edit();
                  editor2.putBoolean("peldavan_premium_forever", true);
                  editor2.apply();
               }

               if (((PurchaseHistoryRecord)list.get(i)).getProducts().get(0).equals("peldavan_remove_ads_only_forever")) {
                  MainActivity.preferences.setRemoveAdsOnly(true);
               }

               // Button visibility is refreshed after every record rather than once after the
               // loop.
               billingListener.mainActivity.updateButtonVisibility();
            }
         } else {
            SharedPreferences.Editor editor = MainActivity.preferences.prefs.edit();
            editor.putBoolean("peldavan_premium_forever", false);
            editor.apply();
            MainActivity.preferences.setRemoveAdsOnly(false);
         }
      }
   }

   /**
    * Shows a short generic error toast through the application context.
    */
   @Override
   public void onFailure(Exception e) {
      ScanImageActivity scanImageActivity = (ScanImageActivity)this.owner;
      // The exception itself is not shown.
      Toast.makeText(scanImageActivity.getApplicationContext(), scanImageActivity.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
   }

   /**
    * Copies the task's outcome into the TaskSource: its result on success, otherwise its
    * exception. A failed task without an exception makes requireNonNull throw
    * NullPointerException, and the source is not completed. Returns null.
    */
   @Override
   public Object then(Task task) {
      TaskSource taskCompletionSource = (TaskSource)owner;
      if (task.isSuccessful()) {
         taskCompletionSource.setResult(task.getResult());
      } else {
         Exception exception = task.getException();
         Objects.requireNonNull(exception);
         taskCompletionSource.setException(exception);
      }

      return null;
   }

   public ListenerAdapter(Object owner) {
      this.owner = owner;
   }
}
