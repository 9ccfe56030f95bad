/*
 * Runs the main card-scanning screen. The camera frames flow through a ScanCameraSource whose
 * TextRecognitionProcessor is built with this activity as its ResultCallback, so each detection
 * reaches onResultReady. That method either hands off to the app-open ad path through
 * CardDetectedHandler or fills the result panel with prefix, digits and suffix; the panel's
 * buttons then dial, copy, save or rescan. The static fields preferences, prefixText, resultText,
 * suffixText and numberLength are shared with separate listener classes such as
 * SuffixEditListener, so onCreate must assign them before any of those listeners run. Scanning
 * restarts only in the order startTextRecognition, then startCameraPreview, then
 * resetToScanningState, because startCameraPreview does nothing while textRecognizer is null.
 * Billing runs alongside: setupBillingClient connects, and a successful connection triggers a
 * purchase-history query and a purchases query.
 */
package com.peldavan.rechargecard.scanner;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.AdManager;
import ads.BannerAdListener;
import ads.BannerAdManager;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.AdViewBase;

import androidx.appcompat.app.AppCompatActivity;

import bridge.ClientRunnable;
import app.bridge.BillingStateListener;
import app.bridge.EventLoggerImpl;
import app.bridge.EventLogger;
import bridge.HistoryQueryTask;
import app.bridge.LoggingEvents;
import bridge.PurchasesQueryParams;
import app.bridge.UpgradeChecker;
import app.bridge.UpgradeChecker.BillingResponseCode;

import app.cardscan.CardDatabaseHelper;

import com.peldavan.rechargecard.scanner.camera.CameraSourcePreview;
import com.peldavan.rechargecard.scanner.others.GraphicOverlay;
import com.peldavan.rechargecard.scanner.pro.DataPreview;
import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;
import com.google.android.gms.internal.ads.i4_2;
import com.google.android.gms.internal.play_billing.y3_2;
import com.luseen.spacenavigation.SpaceNavigationView;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.listeners.CameraPermissionListener;
import app.listeners.CancelExitListener;
import app.listeners.CardDetectedHandler;
import app.listeners.UpdateOrCopyCodeListener;
import app.listeners.DialogDismissListener;
import app.listeners.DismissAlertListener;
import app.listeners.ExitOrDismissListener;
import app.listeners.LengthSelectListener;
import app.listeners.ListenerAdapter;
import app.listeners.NavigationClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.PurchaseListener;
import app.listeners.RemoteSettingsCallback;
import app.listeners.SavePrefixListener;
import app.listeners.SaveResultListener;
import app.listeners.SpinnerColorListener;
import app.listeners.TextHighlightTouchListener;

import com.luseen.spacenavigation.SpaceItem;

import androidx.core.app.ActivityCompat;

import platform.AppInstance;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.SettingsUpdateTask;

import tasks.TaskRunner;

import textdetection.TextRecognitionProcessor;

import app.tools.AppPrefs;
import app.tools.BeepPlayer;
import app.tools.ScanSnapshot;
import app.tools.UpdateChecker;

import vision.ScanCameraSource;

/**
 * One activity serves as both the recognition callback and the click listener for every button and
 * text view registered in onCreate, so onClick tells the sources apart by view id.
 */
public class MainActivity extends AppCompatActivity implements TextRecognitionProcessor.ResultCallback, View.OnClickListener {
    private static final String TAG = "testminh";
    /**
     * Replaced with a new AppPrefs at the start of every onCreate. It is static so that dialog
     * listeners such as SuffixEditListener can write preferences without holding an activity
     * reference.
     */
    public static AppPrefs preferences;
    /**
     * Filled from the default locale in onCreate. A value of "vi" makes onResultReady use the
     * Vietnamese prefix and suffix resources as defaults.
     */
    public static String language = "";
    /**
     * These three views are static so that listener classes can update the shown prefix, code and
     * suffix. SuffixEditListener, for example, writes suffixText directly.
     */
    public static TextView prefixText;
    public static TextView resultText;
    public static TextView suffixText;
    /**
     * updateScanPrompt treats 1020 the same as -1, which is the value stored preferences give when
     * LENGTH_OF_NUMBER is missing. Both mean that no length has been chosen.
     * showNumberLengthDialog and onResume overwrite this field from preferences.
     */
    public static int numberLength = 1020;
    /**
     * Set only in the Vietnamese branch of onResultReady, each time a result is shown.
     */
    public static String vnPrefix;
    public static String vnSuffix;
    /**
     * Stays the empty string when the telephony lookup in onCreate throws.
     */
    public static String networkOperatorName = "";
    public CameraSourcePreview cameraPreview;
    public UpgradeChecker billingClient;
    public CardView bannerAdCard;
    public CardDatabaseHelper cardDatabase;
    public FrameLayout emptyBannerFrame;
    public ImageButton flashButton;
    public ImageButton copyButton;
    public ImageButton upgradeButton;
    public ImageButton dataPreviewButton;
    public GraphicOverlay graphicOverlay;
    public com.luseen.spacenavigation.SpaceNavigationView spaceNavigation;
    /**
     * True while the camera is looking for a code and false once a result is shown.
     * updateButtonVisibility uses it to choose between the data preview button and the save button
     * for premium users.
     */
    public boolean isScanning;
    /**
     * Set when onCreate starts the preview itself, so that the first onResume does not start it
     * again. onResume clears it afterwards, so every later resume restarts the preview.
     */
    public boolean previewStarted;
    /**
     * Mirrors the torch state shown on flashButton. onPause resets it to false together with the
     * icon.
     */
    public boolean torchOn;
    public boolean vibrateEnabled;
    public LinearLayout resultLayout;
    public LinearLayout scanFromImageLayout;
    /**
     * Time in milliseconds of the last accepted result. onResultReady compares it against the
     * clock for a two-second gap.
     */
    public long lastScanTime;
    public ImageButton rescanButton;
    public ImageButton callButton;
    public ImageButton saveButton;
    public ImageView scanFromImageButton;
    /**
     * Created lazily by startTextRecognition and set back to null when starting the camera fails.
     * onClick's flash branch and resetToScanningState use it without a null check.
     */
    public ScanCameraSource textRecognizer;
    public TextView statusTopText;
    public TextView suggestText;
    public TextView scanFromImageText;
    public BeepPlayer soundPlayer;
    public UpdateChecker updateChecker;
    /**
     * Filled with the two in-app product ids in setupBillingClient.
     */
    public ArrayList<String> productIds;
    /**
     * Starts in the scanning state with vibration on. onResume later replaces vibrateEnabled with
     * the stored preference.
     */
    public MainActivity() {
        this.isScanning = true;
        this.torchOn = false;
        this.vibrateEnabled = true;
        this.lastScanTime = 0;
        this.textRecognizer = null;
    }
    /**
     * Creates the billing client on the application context and starts its connection;
     * BillingListener.onSetupFinished receives the outcome. onCreate calls this inside a try that
     * swallows exceptions, so the IllegalArgumentException thrown for a null context never reaches
     * the user.
     */
    public final void setupBillingClient() {
        productIds = new ArrayList<>();
        productIds.add("peldavan_premium_forever");
        productIds.add("peldavan_remove_ads_only_forever");
        Context appContext = getApplicationContext();
        i4_2 updatesListener = new i4_2();
        // A new ArrayList is filled before this check, so productIds is set even when the method
        // throws here.
        if (appContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // Create billing client
            billingClient = new UpgradeChecker(appContext, updatesListener);

            // Start connection
            billingClient.startConnection(new BillingListener());
        }
    }

    /**
     * The store connection listener of this screen. ListenerAdapter and PurchaseListener receive it
     * and reach the activity through mainActivity.
     */
    public final class BillingListener implements BillingStateListener {
        public final MainActivity mainActivity = MainActivity.this;

        /**
         * Only an OK response code leads to any work; any other code returns without querying. On
         * OK, two independent queries run: the purchase history through ListenerAdapter, and the
         * current purchases through PurchaseListener.
         */
        @Override
        public final void onSetupFinished(com.android.billingclient.api.a_2 billingResult) {
            int responseCode = billingResult.responseCode;
            if (responseCode == BillingResponseCode.OK) {
                MainActivity context = MainActivity.this;
                UpgradeChecker billingClient1 = context.billingClient;
                // Here this is the BillingListener, not the activity. ListenerAdapter and
                // PurchaseListener below receive the listener and read the activity from it.
                ListenerAdapter listener2 = new ListenerAdapter(this);

                // Query the in-app purchase history
                com.android.billingclient.api.a_2 result;
                // When the client is not ready, the failure is logged with code 2 and listener2 is
                // called straight away with a null list, so the history callback fires in every
                // case.
                if (!billingClient1.isReady()) {
                    EventLogger manager = billingClient1.logger;
                    result = com.android.billingclient.api.b_2.j;
                    responseCode = 2;
                    y3_2 event = LoggingEvents.failureEvent(responseCode, 11, result);
                    ((EventLoggerImpl) manager).logFailure(event);
                    listener2.onHistoryResponse(result, null);
                } else {
                    // Submits HistoryQueryTask with 30000L and a ClientRunnable bound to listener2
                    // on the client's handler. A null return is treated as failure: the client's
                    // current state result is logged with code 25 and passed to listener2 with a
                    // null list.
                    if (billingClient1.submit(new HistoryQueryTask(billingClient1, "inapp", listener2), 30000L, new ClientRunnable(billingClient1, 0, listener2), billingClient1.handler) == null) {
                        result = billingClient1.currentStateResult();
                        EventLogger manager = billingClient1.logger;
                        responseCode = 25;
                        y3_2 event = LoggingEvents.failureEvent(responseCode, 11, result);
                        ((EventLoggerImpl) manager).logFailure(event);
                        listener2.onHistoryResponse(result, null);
                    }
                }
                // Runs whether or not the history query was scheduled. Any exception from building
                // or sending the purchases query is swallowed, with no log and no callback.
                try {
                    UpgradeChecker billingClient = context.billingClient;
                    PurchasesQueryParams.Builder builder = new PurchasesQueryParams.Builder();
                    builder.productType = "inapp";
                    billingClient.queryPurchases(new PurchasesQueryParams(builder), new PurchaseListener(0, this));
                } catch (Exception e2) {
                }
            }
        }

        /**
         * A dropped connection is not retried. Nothing reconnects until setupBillingClient runs
         * again on the next onCreate.
         */
        @Override
        public final void onDisconnected() {}
    }

    /**
     * Builds and prepares the recognizer only once, but installs a fresh TextRecognitionProcessor
     * on every call. It must run before startCameraPreview, which returns early while
     * textRecognizer is null.
     */
    public final void startTextRecognition() {
        if (this.textRecognizer == null) {
            this.textRecognizer = new ScanCameraSource(this, this.graphicOverlay);
            this.textRecognizer.prepare();
        }
        ScanCameraSource source = this.textRecognizer;
        TextRecognitionProcessor processorImpl = new TextRecognitionProcessor(this);
        // The swap happens under processorLock, the same lock the teardown code in
        // startCameraPreview and onDestroy holds. This keeps the overlay-callback clearing, the
        // detector closing and the processor replacement together as one step.
        synchronized (source.processorLock) {
            source.overlay.clearCallbacks();
            TextRecognitionProcessor oldProcessor = source.frameProcessor;
            if (oldProcessor != null) {
                try {
                    // The old detector is closed before it is replaced, so two calls in a row
                    // leave only one open detector. A failed close is only logged, and the new
                    // processor is installed anyway.
                    oldProcessor.detector.close();
                } catch (IOException e) {
                    Log.e("TextRecProc", "Exception thrown while trying to close Text Detector: " + e);
                }
            }
            source.frameProcessor = processorImpl;
        }
    }

    /**
     * Undoes what the direct branch of onResultReady did to the screen and sets the scanning flag
     * again. It does not start the camera itself; every caller (back, rescan, save) calls
     * startCameraPreview first.
     */
    public final void resetToScanningState() {
        isScanning = true;
        resultText.setText("");
        // Clears the stored recognized text so that a later display cannot reuse the previous
        // card's text.
        ScanSnapshot.lastValue = "";
        updateScanPrompt();
        suggestText.setVisibility(View.VISIBLE);
        rescanButton.setVisibility(View.GONE);
        // The slide-out animation is attached before each view is hidden.
        callButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom));
        callButton.setVisibility(View.GONE);
        copyButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom));
        copyButton.setVisibility(View.GONE);
        // The result panel only gets the slide-out animation when it is actually visible, so
        // resetting an already hidden panel does not animate it.
        if (resultLayout.getVisibility() == View.VISIBLE) {
            resultLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom));
            resultLayout.setVisibility(View.GONE);
        }
        scanFromImageLayout.setVisibility(View.VISIBLE);
        // If torchOn is set, torch mode is applied again on the restarted camera source.
        if (torchOn) {
            textRecognizer.setFlashMode("torch");
        }
        flashButton.setVisibility(View.VISIBLE);
        graphicOverlay.setLaserEnabled(true);
        // Runs last because it reads isScanning, which was set to true above: premium users get
        // the data preview button back and the save button hidden.
        updateButtonVisibility();
    }

    /**
     * Also refreshes the static numberLength from preferences every time it is called. The dialog
     * appears only when LENGTH_OF_NUMBER has never been stored, which shows up as -1.
     */
    public final void showNumberLengthDialog() {
        SharedPreferences lengthPrefs = preferences.prefs;
        numberLength = lengthPrefs.getInt("LENGTH_OF_NUMBER", -1);
        if (numberLength == -1) {
            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_first_time, null);
            dialogBuilder.setTitle(getResources().getString(R.string.length_of_the_number));
            Spinner spinner = dialogView.findViewById(R.id.spinner);
            String[] lengthConfig = getResources().getStringArray(R.array.list_config);
            // The spinner entries come from list_config, the same array whose first entry
            // updateScanPrompt shows when no length is set.
            android.widget.ArrayAdapter<String> spinnerAdapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lengthConfig);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerAdapter);
            SpinnerColorListener spinnerListener = new SpinnerColorListener();
            spinner.setOnItemSelectedListener(spinnerListener);
            // LengthSelectListener receives the activity and the spinner, so the OK handler can
            // read the chosen entry.
            android.content.DialogInterface.OnClickListener okListener = new LengthSelectListener(this, spinner);
            dialogBuilder.setPositiveButton(getResources().getString(R.string.ok), okListener);
            dialogBuilder.setView(dialogView);
            Dialog dialog = dialogBuilder.create();
            dialog.show();
            // Although this is called after show, it still applies to the open dialog. Back and
            // outside touches cannot close it, only the OK button.
            dialog.setCancelable(false);
        }
    }

    /**
     * Hands the current recognizer and overlay to CameraSourcePreview, then marks the start as
     * requested and calls startIfReady. It does nothing while textRecognizer is null.
     */
    public final void startCameraPreview() {
        if (this.textRecognizer != null) {
            try {
                if (this.cameraPreview == null) {
                    Log.d(TAG, "resume: Preview is null");
                }
                if (this.graphicOverlay == null) {
                    Log.d(TAG, "resume: graphOverlay is null");
                }
                CameraSourcePreview cameraSourcePreview = this.cameraPreview;
                ScanCameraSource previewRecognizer = this.textRecognizer;
                cameraSourcePreview.overlay = this.graphicOverlay;
                if (previewRecognizer == null) {
                    ScanCameraSource existingRecognizer = cameraSourcePreview.cameraSource;
                    if (existingRecognizer != null) {
                        existingRecognizer.stop();
                    }
                }
                cameraSourcePreview.cameraSource = previewRecognizer;
                if (previewRecognizer != null) {
                    cameraSourcePreview.startRequested = true;
                    cameraSourcePreview.startIfReady();
                }
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                ScanCameraSource source = this.textRecognizer;
                synchronized (source.processorLock) {
                    source.stop();
                    source.overlay.clearCallbacks();
                    TextRecognitionProcessor oldProcessor = source.frameProcessor;
                    if (oldProcessor != null) {
                        try {
                            oldProcessor.detector.close();
                        } catch (IOException e2) {
                            Log.e("TextRecProc", "Exception thrown while trying to close Text Detector: " + e2);
                        }
                    }
                }
                this.textRecognizer = null;
            }
        }
    }

    /**
     * While the result panel is visible, back returns to scanning (camera restart, then UI reset)
     * instead of leaving. With no panel, or a hidden one, it asks for confirmation.
     */
    @Override
    public final void onBackPressed() {
        if (this.resultLayout == null || this.resultLayout.getVisibility() != View.VISIBLE) {
            android.app.AlertDialog.Builder exitDialogBuilder = new android.app.AlertDialog.Builder(this);
            exitDialogBuilder.setTitle(getResources().getString(R.string.Exit));
            exitDialogBuilder.setMessage(getResources().getString(R.string.Are_you_want_to_exit));
            // The positive button carries the "no" text and the negative button carries "Exit", so
            // the listeners are attached to match those labels.
            DialogInterface.OnClickListener noListener = new DialogDismissListener(0);
            exitDialogBuilder.setPositiveButton(getResources().getString(R.string.no), noListener);
            DialogInterface.OnClickListener yesListener = new ExitOrDismissListener(0);
            exitDialogBuilder.setNegativeButton(getResources().getString(R.string.Exit), yesListener);
            exitDialogBuilder.show();
            return;
        }
        startCameraPreview();
        resetToScanningState();
    }

    /**
     * preferences is assigned first because almost every later step reads it. After that come
     * remote settings, the banner ad for free users, the premium database, view lookup and
     * listeners, the navigation bar, the update checker, the camera permission check and billing
     * setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        BannerAdManager adManager;
        super.onCreate(savedInstanceState);

        preferences = new AppPrefs(this);

        setContentView(R.layout.activity_main);

        // Remote settings are fetched only while UpdateChecker.versionChecked is false. The
        // settings use a minimum fetch interval of 0 and are applied through TaskRunner on the
        // config's executor before fetch is requested. RemoteSettingsCallback handles the
        // completed fetch, tied to this activity.
        if (!UpdateChecker.versionChecked) {
            try {
                AppInstance firebaseApp = AppInstance.getInstance();
                firebaseApp.checkNotDeleted();
                RemoteConfig remoteConfig = ((RemoteConfigProvider) firebaseApp.components.get(RemoteConfigProvider.class)).getDefault();
                RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
                builder.setMinimumFetchInterval(0);
                RemoteConfigSettings configSettings = new RemoteConfigSettings(builder);
                SettingsUpdateTask callable = new SettingsUpdateTask(remoteConfig, configSettings);
                TaskRunner.call(callable, remoteConfig.executor);
                remoteConfig.fetch().addOnCompleteListener(this, new RemoteSettingsCallback(this, remoteConfig));
            } catch (Exception e) {
                // Any failure leaves versionChecked false, so onResume skips both the
                // forced-update dialog and the update card.
                UpdateChecker.versionChecked = false;
                Log.i("shouldshowopen", "Splash remote: " + UpdateChecker.versionChecked);
                e.printStackTrace();
            }
        }

        boolean premium = preferences.isPremium();
        boolean removeAdsOnly = preferences.isRemoveAdsOnly();
        // The banner is set up only when the user has neither premium nor remove-ads. The same two
        // flags guard its pause, resume and destroy in the lifecycle methods.
        if (!premium && !removeAdsOnly) {
            adManager = BannerAdManager.getInstance();
            adManager.activity = this;
            adManager.container = findViewById(R.id.admob_view_container_main);
            adManager.bannerView = new AdView(adManager.activity);
            adManager.bannerView.setAdUnitId(adManager.activity.getResources().getString(R.string.adm_adaptive_banner_main));
            Display display = adManager.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            float density = displayMetrics.density;
            // The container usually has no width yet during onCreate, so the screen width is used
            // instead. For example, 1080 px at density 2.75 gives (int)(392.7) = 392 dp for the
            // adaptive size.
            float adWidthPixels = adManager.container.getWidth();
            if (adWidthPixels == 0.0f) {
                adWidthPixels = displayMetrics.widthPixels;
            }
            int adWidth = (int) (adWidthPixels / density);

            AdSize adTargetingSize = AdSize.getAnchoredAdaptiveSize(adManager.activity, adWidth);
            // The container is sized and given minimum dimensions from the adaptive size before
            // the ad loads, so the layout keeps that space even while the banner is empty.
            ViewGroup.LayoutParams adParams = new FrameLayout.LayoutParams(adTargetingSize.getWidthInPixels(adManager.activity), adTargetingSize.getHeightInPixels(adManager.activity));
            adManager.container.setLayoutParams(adParams);
            adManager.container.setMinimumWidth(adTargetingSize.getWidthInPixels(adManager.activity));
            adManager.container.setMinimumHeight(adTargetingSize.getHeightInPixels(adManager.activity));
            // Clears any earlier child so the container holds only this activity's new banner.
            adManager.container.removeAllViews();
            adManager.container.addView(adManager.bannerView);
            adManager.bannerView.setAdSize(adTargetingSize);
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adBuilder);
            adManager.bannerView.loadAd(adRequest);
            adManager.bannerView.setAdListener(new BannerAdListener());
            // Preloads the app-open ad so that onResultReady can show it when a result matches one
            // of its chosen counts.
            if (UpdateChecker.showFullAdOnResult) {
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager();
                }
                AdManager appOpenAdManager = AdManager.instance;
                appOpenAdManager.loadAd(this);
            }
        }

        // Only premium users get the database here. The save branch of onClick creates it on
        // demand if it is still null.
        if (preferences.isPremium()) {
            this.cardDatabase = new CardDatabaseHelper(this);
        }
        // Any exception, including a missing telephony service, leaves networkOperatorName as the
        // empty string.
        try {
            final Context context = this.getApplicationContext();
            TelephonyManager tp = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkOperatorName = tp.getNetworkOperatorName();
        } catch (Exception e3) {
        }

        this.scanFromImageText = findViewById(R.id.tvScanFromImage);
        this.scanFromImageText.setOnTouchListener(new TextHighlightTouchListener(this));

        this.flashButton = findViewById(R.id.btn_flash);
        this.upgradeButton = findViewById(R.id.btn_upgrade_to_pro);
        this.dataPreviewButton = findViewById(R.id.btn_data_preview);
        this.scanFromImageButton = findViewById(R.id.btnScanFromImage);
        this.rescanButton = findViewById(R.id.btn_rescan);
        this.callButton = findViewById(R.id.btn_call_to_recharge);
        this.copyButton = findViewById(R.id.btn_copy);
        this.saveButton = findViewById(R.id.btn_save_to_db);
        this.statusTopText = findViewById(R.id.txtStatusOnTop);
        this.statusTopText.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink));
        this.suggestText = findViewById(R.id.txtSuggest);

        this.soundPlayer = new BeepPlayer(this);

        this.resultLayout = findViewById(R.id.ll_result);
        this.scanFromImageLayout = findViewById(R.id.llScanFromImage);
        this.bannerAdCard = findViewById(R.id.card_banner_ad);
        this.emptyBannerFrame = findViewById(R.id.frame_empty_below_banner_ad);

        prefixText = findViewById(R.id.txt_prefix);
        resultText = findViewById(R.id.txt_result);
        suffixText = findViewById(R.id.txt_suffix);

        this.cameraPreview = findViewById(R.id.camera_source_preview);
        if (this.cameraPreview == null) {
            Log.d(TAG, "Preview is null");
        }

        this.graphicOverlay = findViewById(R.id.graphics_overlay);
        if (this.graphicOverlay == null) {
            Log.d(TAG, "graphicOverlay is null");
        }

        this.flashButton.setOnClickListener(this);
        this.upgradeButton.setOnClickListener(this);
        // The upgrade button blinks only for users with neither premium nor remove-ads.
        boolean premiumFlag = preferences.isPremium();
        boolean removeAdsFlag = preferences.isRemoveAdsOnly();
        if (!premiumFlag && !removeAdsFlag) {
            this.upgradeButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_pro));
        }
        this.dataPreviewButton.setOnClickListener(this);
        this.scanFromImageButton.setOnClickListener(this);
        this.scanFromImageText.setOnClickListener(this);
        prefixText.setOnClickListener(this);
        resultText.setOnClickListener(this);
        suffixText.setOnClickListener(this);
        this.rescanButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.callButton.setOnClickListener(this);
        this.copyButton.setOnClickListener(this);

        language = Locale.getDefault().getLanguage();

        this.spaceNavigation = findViewById(R.id.space);
        // The saved bundle is passed to the navigation view; its state is written by
        // onSaveInstanceState under the keys used there.
        this.spaceNavigation.savedInstanceState = savedInstanceState;
        String utilitiesText = getResources().getString(R.string.utilities);
        SpaceItem item1 = new SpaceItem(utilitiesText, R.drawable.icon_tool);
        this.spaceNavigation.spaceItems.add(item1);
        String settingsText = getResources().getString(R.string.settings);
        SpaceItem item2 = new SpaceItem(settingsText, R.drawable.icon_setting);
        this.spaceNavigation.spaceItems.add(item2);
        this.spaceNavigation.setBackgroundColor(Color.WHITE);
        this.spaceNavigation.setCentreButtonIcon(R.drawable.icon_home);
        this.spaceNavigation.setCentreButtonColor(ContextCompat.getColor(getApplicationContext(), R.color.color_primary));
        // onResume throws if the centre button is not selectable, so this call must stay before
        // the first onResume.
        this.spaceNavigation.setCentreButtonSelectable(true);
        this.spaceNavigation.setInActiveCentreButtonIconColor(Color.WHITE);
        this.spaceNavigation.setActiveCentreButtonBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_primary));
        this.spaceNavigation.setSpaceOnClickListener(new NavigationClickListener(this));
        Button updateButton = findViewById(R.id.btn_update_app);
        updateButton.setOnClickListener(new UpdateOrCopyCodeListener(this, 0));

        // Must exist before onResume, which reads this.updateChecker.
        this.updateChecker = new UpdateChecker(this);

        // Request code 111 must match the one checked in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, the explanation dialog with Exit and Settings is shown
            // instead of the system prompt. Otherwise the permission is requested and the answer
            // arrives in onRequestPermissionsResult.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA");
            if (showRationale) {
                this.showCameraPermissionDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 111);
            }
        } else {
            Log.i(TAG, "CAMERA permission has already been granted. Displaying camera preview.");
            // With permission already granted, the order is: length dialog, previewStarted flag,
            // recognizer setup and then the preview start. The flag stops the onResume that
            // follows from starting the preview a second time.
            this.showNumberLengthDialog();
            this.previewStarted = true;
            this.startTextRecognition();
            this.startCameraPreview();
        }

        // Billing failures of any kind are swallowed, so the screen still works without a store
        // connection.
        try {
            setupBillingClient();
        } catch (Exception e) {
        }

    }

    /**
     * Stops the recognizer and closes its detector under processorLock, then destroys the banner
     * for free users. Exceptions are swallowed so that super.onDestroy always runs.
     */
    @Override
    public final void onDestroy() {
        try {
            ScanCameraSource recognizer = this.textRecognizer;
            if (recognizer != null) {
                synchronized (recognizer.processorLock) {
                    recognizer.stop();
                    recognizer.overlay.clearCallbacks();
                    TextRecognitionProcessor oldProcessor = recognizer.frameProcessor;
                    if (oldProcessor != null) {
                        try {
                            oldProcessor.detector.close();
                        } catch (IOException e) {
                            Log.e("TextRecProc", "Exception thrown while trying to close Text Detector: " + e);
                        }
                    }
                }
            }
            boolean premium = preferences.isPremium();
            boolean removeAdsOnly = preferences.isRemoveAdsOnly();
            if (!premium && !removeAdsOnly) {
                AdViewBase bannerView = BannerAdManager.getInstance().bannerView;
                if (bannerView != null) {
                    bannerView.destroy();
                }
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Stops the camera source held by the preview, which is the one startCameraPreview attached,
     * rather than this.textRecognizer. A lit torch is recorded as off and the icon is reset; the
     * banner is paused for free users.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ScanCameraSource recognizer = this.cameraPreview.cameraSource;
        if (recognizer != null) {
            recognizer.stop();
        }
        if (this.torchOn) {
            this.flashButton.setImageResource(R.drawable.flashlight);
            this.torchOn = false;
        }
        boolean premium = preferences.isPremium();
        boolean removeAdsOnly = preferences.isRemoveAdsOnly();
        if (!premium && !removeAdsOnly) {
            AdViewBase bannerView = BannerAdManager.getInstance().bannerView;
            if (bannerView != null) {
                bannerView.pause();
            }
        }
    }

    /**
     * First handles updates: a forced update opens the dialog, otherwise an available update shows
     * the update card. Then the camera restarts only when onCreate did not just start it and the
     * result panel is hidden, so a displayed result stays frozen after returning from another
     * screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        UpdateChecker updateChecker = this.updateChecker;

        if (UpdateChecker.versionChecked) {
            boolean forceUpdate = UpdateChecker.forceUpdate;

            if (forceUpdate) {
                updateChecker.showUpdateDialog();
            } else if (UpdateChecker.updateAvailable) {
                findViewById(R.id.card_update_app).setVisibility(View.VISIBLE);
            }
        }

        if (!this.previewStarted && this.resultLayout != null) {
            int resultVisibility = this.resultLayout.getVisibility();
            if (resultVisibility == View.GONE) {
                this.startCameraPreview();
            }
        }

        // Cleared after the check above, so every later resume restarts the preview whenever the
        // result panel is hidden.
        this.previewStarted = false;
        this.soundPlayer.prepareBeep();
        // Re-reads the vibrate preference and the number length on every resume, so changes made
        // on other screens apply to the next result and to the prompt.
        this.vibrateEnabled = preferences.readBoolean("preferences_vibrate", true);
        SharedPreferences prefs = preferences.prefs;
        numberLength = prefs.getInt("LENGTH_OF_NUMBER", -1);
        this.updateScanPrompt();
        SpaceNavigationView spaceNavigation = this.spaceNavigation;
        // When isCentreButtonSelectable is false this throws after the prompt has been updated, and
        // the banner is not resumed.
        if (spaceNavigation.isCentreButtonSelectable) {
            // Passes -1 to changeCurrentItem before refreshing the buttons and resuming the
            // banner.
            spaceNavigation.changeCurrentItem(-1);
            this.updateButtonVisibility();
            boolean premium = preferences.isPremium();
            boolean removeAdsOnly = preferences.isRemoveAdsOnly();
            if (!premium && !removeAdsOnly) {
                AdViewBase bannerView = BannerAdManager.getInstance().bannerView;
                if (bannerView != null) {
                    bannerView.resume();
                }
            }
            return;
        }
        throw new ArrayIndexOutOfBoundsException("Please be more careful, you must set the centre button selectable");
    }

    /**
     * Writes the navigation view's selection, centre icon, background colour, badge text flag and
     * translation. The badge and changed-icon collections are written only when they are
     * non-empty.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SpaceNavigationView spaceNavigation = this.spaceNavigation;
        outState.putInt("currentItem", spaceNavigation.currentSelectedItem);
        outState.putInt("centreButtonIconKey", spaceNavigation.centreButtonIcon);
        outState.putInt("backgroundColorKey", spaceNavigation.spaceBackgroundColor);
        outState.putBoolean("badgeFullTextKey", spaceNavigation.shouldShowFullBadgeText);
        float i1 = spaceNavigation.getTranslationY();
        outState.putFloat("visibilty", i1);
        int i2 = spaceNavigation.badgeItems.size();
        if (i2 > 0) {
            outState.putSerializable("badgeItem", spaceNavigation.badgeItems);
        }
        i2 = spaceNavigation.changedIconsAndTexts.size();
        if (i2 > 0) {
            outState.putSerializable("changedIconAndText", spaceNavigation.changedIconsAndTexts);
        }
    }

    /**
     * Called for each detection the processor reports. It drops results that come too soon, picks
     * either the ad path or the direct display, and finally counts the result.
     */
    @Override
    public final void onResultReady() {
        int showAppOpenAd = 0;
        try {
            // Ignore results arriving within two seconds of the previous one
            if (System.currentTimeMillis() - this.lastScanTime < 2000L) {
                return;
            }
            this.lastScanTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
        UpdateChecker updateChecker = this.updateChecker;
        // The ad path needs both remote flags on, a user with neither premium nor remove-ads, and
        // a matching count. For example, the first accepted result (count 0) takes the ad path,
        // while the second (count 1) is shown directly.
        if (UpdateChecker.showAllFullAds && UpdateChecker.showFullAdOnResult) {
            AppPrefs appPrefs = updateChecker.prefs;
            boolean premium = appPrefs.isPremium();
            boolean removeAdsOnly = appPrefs.isRemoveAdsOnly();
            if (!premium && !removeAdsOnly) {
                // Show the app open ad only on selected detection counts
                int resultCount = UpdateChecker.resultCount;
                // resultCount rises by one per accepted result and is never reset here. Once
                // it passes 21, no later result matches.
                if (resultCount == 0 || resultCount == 3 || resultCount == 6
                        || resultCount == 11 || resultCount == 16
                        || resultCount == 21) {
                    showAppOpenAd = 1;
                }
            }
        }

        // In the ad branch this method does not touch the result panel; CardDetectedHandler
        // receives control. When an ad can be shown it is stored as the ad manager's callback;
        // otherwise, or when showing throws, onCardDetected is called at once.
        if (showAppOpenAd != 0) {
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager();
            }
            AdManager appOpenAdManager = AdManager.instance;
            CardDetectedHandler callback = new CardDetectedHandler(this);
            try {
                // These conditions are checked again on the ad manager, which also requires a
                // loaded ad. Without one the callback runs immediately.
                if (appOpenAdManager.appOpenAd != null && !appOpenAdManager.prefs.isPremium() && !appOpenAdManager.prefs.isRemoveAdsOnly() && UpdateChecker.showAllFullAds) {
                    appOpenAdManager.callback = callback;
                    appOpenAdManager.appOpenAd.show(appOpenAdManager.activity);
                } else {
                    callback.onCardDetected();
                }
            } catch (Exception e) {
                callback.onCardDetected();
            }
        } else {
            // Stopping the preview's camera source freezes scanning while the result is on screen.
            // The source restarts only through startCameraPreview, called on back, rescan, a
            // successful save or onResume.
            ScanCameraSource source = this.cameraPreview.cameraSource;
            if (source != null) {
                source.stop();
            }
            this.isScanning = false;
            BeepPlayer soundPlayer = this.soundPlayer;
            // The beep plays only when the player has beeping enabled and its MediaPlayer exists.
            // The 100 ms vibration is skipped quietly if the vibrator service fails.
            if (soundPlayer.beepEnabled) {
                MediaPlayer player = soundPlayer.player;
                if (player != null) {
                    player.start();
                }
            }
            if (this.vibrateEnabled) {
                try {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(100);
                } catch (Exception e) {}
            }
            this.graphicOverlay.setLaserEnabled(false);
            this.resultLayout.setVisibility(View.VISIBLE);
            this.resultLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_top));
            resultText.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
            prefixText.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right));
            suffixText.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left));
            this.callButton.setVisibility(View.VISIBLE);
            this.callButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom));
            this.rescanButton.setVisibility(View.VISIBLE);
            this.rescanButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom));
            this.flashButton.setVisibility(View.GONE);
            this.upgradeButton.setVisibility(View.INVISIBLE);
            this.dataPreviewButton.setVisibility(View.GONE);
            // The save button is shown only to premium users. It writes to the card database in
            // onClick.
            if (preferences.isPremium()) {
                this.saveButton.setVisibility(View.VISIBLE);
            } else {
                this.saveButton.setVisibility(View.GONE);
            }
            this.copyButton.setVisibility(View.VISIBLE);
            this.copyButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom));
            this.statusTopText.setText(getResources().getString(R.string.card_code_detected));
            this.suggestText.setVisibility(View.GONE);
            this.scanFromImageLayout.setVisibility(View.GONE);
            // Stored values win over defaults; an empty stored value falls back to the language's
            // default. In Vietnamese both defaults are written back to preferences, while in other
            // languages only the suffix default is stored and the prefix default is read from
            // resources again each time.
            String prefixValue = preferences.readString("PREFIX_RECHARGE");
            String suffixValue = preferences.readString("SUFFIX_RECHARGE");
            boolean isVietnamese = language.equalsIgnoreCase("vi");
            if (isVietnamese) {
                vnPrefix = getResources().getString(R.string.prefix_to_recharge_vn);
                vnSuffix = getResources().getString(R.string.suffix_to_recharge_vn);
                if (!prefixValue.isEmpty()) {
                    prefixText.setText(prefixValue);
                } else {
                    prefixText.setText(vnPrefix);
                    preferences.putString("PREFIX_RECHARGE", vnPrefix);
                }
                if (suffixValue.isEmpty()) {
                    suffixText.setText(vnSuffix);
                    preferences.putString("SUFFIX_RECHARGE", vnSuffix);
                } else {
                    suffixText.setText(suffixValue);
                }
            } else {
                String defaultPrefix = getResources().getString(R.string.prefix_to_recharge_default);
                String defaultSuffix = getResources().getString(R.string.suffix_to_recharge_default);
                if (!prefixValue.isEmpty()) {
                    prefixText.setText(prefixValue);
                } else {
                    prefixText.setText(defaultPrefix);
                }
                if (suffixValue.isEmpty()) {
                    suffixText.setText(defaultSuffix);
                    preferences.putString("SUFFIX_RECHARGE", getString(R.string.suffix_to_recharge_default));
                } else {
                    suffixText.setText(suffixValue);
                }
            }
            String scannedText = ScanSnapshot.lastValue;
            // Keeps digits and whitespace only, then trims. For example, " Code: 1234 5678-90 "
            // becomes "  1234 567890 " and then "1234 567890".
            String result = scannedText.replaceAll("[^0-9\\s]", "");
            result = result.trim();
            resultText.setText(result);
        }

        // Counts every accepted result on both branches. The debounce return above is the only way
        // to skip this increment.
        UpdateChecker.resultCount++;
    }

    /**
     * Applies the three purchase tiers to the buttons and banner space. Premium is checked first,
     * so a user with both flags is treated as premium. The save button is changed only in the
     * premium branch, where it follows isScanning.
     */
    public final void updateButtonVisibility() {
        boolean premium = preferences.isPremium();
        boolean removeAdsOnly = preferences.isRemoveAdsOnly();
        // Hide the banner space when ads are removed
        if (premium || removeAdsOnly) {
            if (this.bannerAdCard != null && this.bannerAdCard.getVisibility() == View.VISIBLE) {
                this.bannerAdCard.setVisibility(View.GONE);
            }
            if (this.emptyBannerFrame != null && this.emptyBannerFrame.getVisibility() == View.VISIBLE) {
                this.emptyBannerFrame.setVisibility(View.GONE);
            }
        }
        // Premium: hide upgrade, show data preview while scanning and save after a result
        if (preferences.isPremium()) {
            if (this.upgradeButton != null && this.upgradeButton.getVisibility() == View.VISIBLE) {
                this.upgradeButton.setVisibility(View.INVISIBLE);
            }
            if (this.dataPreviewButton != null && this.dataPreviewButton.getVisibility() != View.VISIBLE && isScanning) {
                this.dataPreviewButton.setVisibility(View.VISIBLE);
            }
            if (isScanning) {
                this.saveButton.setVisibility(View.GONE);
            } else {
                this.saveButton.setVisibility(View.VISIBLE);
            }
        // Ads removed only: show upgrade, hide data preview
        } else if (removeAdsOnly) {
            if (this.upgradeButton != null && this.upgradeButton.getVisibility() != View.VISIBLE) {
                this.upgradeButton.setVisibility(View.VISIBLE);
            }
            if (this.dataPreviewButton != null && this.dataPreviewButton.getVisibility() == View.VISIBLE) {
                this.dataPreviewButton.setVisibility(View.GONE);
            }
        // Free version: show upgrade and the banner space
        } else {
            if (this.upgradeButton != null && this.upgradeButton.getVisibility() != View.VISIBLE) {
                this.upgradeButton.setVisibility(View.VISIBLE);
            }
            if (this.dataPreviewButton != null && this.dataPreviewButton.getVisibility() == View.VISIBLE) {
                this.dataPreviewButton.setVisibility(View.GONE);
            }
            if (this.bannerAdCard != null && this.bannerAdCard.getVisibility() != View.VISIBLE) {
                this.bannerAdCard.setVisibility(View.VISIBLE);
            }
            if (this.emptyBannerFrame != null && this.emptyBannerFrame.getVisibility() != View.VISIBLE) {
                this.emptyBannerFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A chosen length builds the Scanning___ text, a space, the number, a space and the _numbers
     * text, for example with 12 as the number. Both 1020 and -1 fall back to the first entry of
     * list_config.
     */
    public final void updateScanPrompt() {
        if (numberLength != 1020 && numberLength != -1) {
            String newText = getResources().getString(R.string.Scanning___) + " " + numberLength + " " + getString(R.string._numbers);
            this.statusTopText.setText(newText);
        } else {
            String textList = getResources().getString(R.string.Scanning___) + " " + Arrays.asList(getResources().getStringArray(R.array.list_config)).get(0);
            this.statusTopText.setText(textList);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick Exit or Settings.
     * CameraPermissionListener receives the activity.
     */
    public final void showCameraPermissionDialog() {
        android.app.AlertDialog.Builder permissionDialogBuilder = new android.app.AlertDialog.Builder(this);
        permissionDialogBuilder.setMessage(getResources().getString(R.string.no_camera_permission));
        permissionDialogBuilder.setCancelable(false);

        android.content.DialogInterface.OnClickListener exitListener = new CancelExitListener(0);
        permissionDialogBuilder.setPositiveButton(getResources().getString(R.string.Exit), exitListener);

        android.content.DialogInterface.OnClickListener settingsListener = new CameraPermissionListener(this);
        permissionDialogBuilder.setNegativeButton(getResources().getString(R.string.settings), settingsListener);

        permissionDialogBuilder.create().show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_upgrade_to_pro) {
            Intent intentFlash = new Intent(this, UpgradeVIPActivity.class);
            startActivity(intentFlash);
        } else if (view.getId() == R.id.btn_data_preview) {
            Intent intentFlash = new Intent(this, DataPreview.class);
            startActivity(intentFlash);
        } else if (view.getId() == R.id.btn_save_to_db) {
            // The database is created here if onCreate skipped it because premium was not active
            // at the time.
            if (this.cardDatabase == null) {
                this.cardDatabase = new CardDatabaseHelper(this);
            }
            try {
                String cardCode = resultText.getText().toString();
                // Spaces are removed before the insert, so "1234 5678" is stored as "12345678".
                cardCode = cardCode.replace(" ","");
                long result = this.cardDatabase.insertCardCode(cardCode);
                // A return value of -1 is treated as a failed insert and the result stays on
                // screen. Any other value restarts the camera and resets the UI for the next card.
                if (result == -1) {
                    Toast toast = Toast.makeText(getApplicationContext(), R.string.an_error_occurred, Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    startCameraPreview();
                    resetToScanningState();
                }
            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.an_error_occurred, Toast.LENGTH_LONG);
                toast.show();
            }
        } else if (view.getId() == R.id.btn_flash) {
            // Checks if device has flash
            try {
                // Any exception while toggling, such as one from a null textRecognizer, shows the
                // same cant_use_flash toast as a device without a flash. The flag and icon change
                // only after setFlashMode returns.
                boolean hasFeature = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
                if (hasFeature) {
                    if (!torchOn) {
                        flashButton.setImageResource(R.drawable.flashlight_inverse);
                        textRecognizer.setFlashMode("torch");
                        torchOn = true;
                    } else {
                        flashButton.setImageResource(R.drawable.flashlight);
                        textRecognizer.setFlashMode("off");
                        torchOn = false;
                    }
                } else {
                    String cant_use_flash = getResources().getString(R.string.cant_use_flash);
                    Toast toast = Toast.makeText(this, cant_use_flash, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } catch (Exception e) {
                String cant_use_flash = getResources().getString(R.string.cant_use_flash);
                Toast toast = Toast.makeText(this, cant_use_flash, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (view.getId() == R.id.btnScanFromImage || view.getId() == R.id.tvScanFromImage) {
            Intent intentFlash = new Intent(this, ScanImageActivity.class);
            startActivity(intentFlash);
            overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_right_to_left_2);
        } else if (view.getId() == R.id.txt_prefix) {
            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
            final EditText prefixInput = new EditText(getApplicationContext());
            prefixInput.setInputType(12307);
            prefixInput.setMaxLines(1);
            prefixInput.setTextColor(Color.BLACK);
            prefixInput.setSingleLine();
            prefixInput.requestFocus();

            CharSequence currentPrefix;
            // The "..." placeholder is offered as an empty field, so the user does not have to
            // delete it.
            if (!prefixText.getText().toString().equals("...")) {
                currentPrefix = prefixText.getText();
            } else {
                currentPrefix = "";
            }
            prefixInput.setText(currentPrefix);

            dialogBuilder.setTitle(R.string.change_prefix);
            dialogBuilder.setView(prefixInput);
            // SavePrefixListener receives the activity and the input field, so the save handler
            // can use both.
            android.content.DialogInterface.OnClickListener saveListener = new SavePrefixListener(this, prefixInput);
            dialogBuilder.setPositiveButton(R.string.save, saveListener);

            android.content.DialogInterface.OnClickListener cancelListener = new DismissDialogListener();
            dialogBuilder.setNegativeButton(R.string.cancel, cancelListener);

            dialogBuilder.show();
        } else if (view.getId() == R.id.txt_result) {
            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
            final EditText input = new EditText(getApplicationContext());
            input.setInputType(12307);
            input.setMaxLines(1);
            input.setSingleLine();
            input.setTextColor(Color.BLACK);
            input.requestFocus();
            // Starts from the current code text. SaveResultListener receives only the input field.
            input.setText(resultText.getText());

            dialogBuilder.setTitle(getResources().getString(R.string.card_code_detected));
            dialogBuilder.setView(input);

            // The result edit is confirmed through SaveResultListener with the input field.
            android.content.DialogInterface.OnClickListener okListener = new SaveResultListener(input);
            String okText = getResources().getString(R.string.ok);
            dialogBuilder.setPositiveButton(okText, okListener);

            android.content.DialogInterface.OnClickListener dismissAlertListener = new DismissAlertListener();
            String cancelText = getResources().getString(R.string.cancel);
            dialogBuilder.setNegativeButton(cancelText, dismissAlertListener);

            dialogBuilder.show();
        } else if (view.getId() == R.id.txt_suffix) {
            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);

            final EditText suffixInput = new EditText(getApplicationContext());
            suffixInput.setInputType(12307);
            suffixInput.setMaxLines(1);
            suffixInput.setSingleLine();
            suffixInput.setTextColor(Color.BLACK);
            suffixInput.requestFocus();
            suffixInput.setText(suffixText.getText());

            dialogBuilder.setTitle(R.string.change_suffix);
            dialogBuilder.setView(suffixInput);

            // SuffixEditListener writes the entered text to the static suffixText and to
            // SUFFIX_RECHARGE. The cancel button uses the no-op EmptyCancelListener.
            DialogInterface.OnClickListener saveListener = new SuffixEditListener(suffixInput);
            String saveText = getResources().getString(R.string.save);
            dialogBuilder.setPositiveButton(saveText, saveListener);

            DialogInterface.OnClickListener cancelListener = new EmptyCancelListener();
            String cancelText = getResources().getString(R.string.cancel);
            dialogBuilder.setNegativeButton(cancelText, cancelListener);

            dialogBuilder.show();
        } else if (view.getId() == R.id.btn_rescan) {
            startCameraPreview();
            resetToScanningState();
        } else if (view.getId() == R.id.btn_copy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the code exactly as shown, including its spaces, under the clip label "Card
            // Code".
            ClipData clip = ClipData.newPlainText("Card Code", resultText.getText());
            clipboard.setPrimaryClip(clip);
            String numberCopied = resultText.getText().toString();
            Toast toast = Toast.makeText(getApplicationContext(),
                    getString(R.string.copied) + " " + numberCopied, Toast.LENGTH_SHORT);
            toast.show();
        } else if (view.getId() == R.id.btn_call_to_recharge) {
            // The cleaned prefix and suffix are saved to preferences first, so the next result
            // shows them. The dial string is prefix, code without spaces, then suffix; for example
            // "*100*" + "12345678" + "#" becomes "*100*12345678#", encoded as
            // tel:*100*12345678%23. ACTION_DIAL opens the dialer with the number filled in rather
            // than placing the call.
            String prefix = prefixText.getText().toString();
            prefix = prefix.replace(" ", "");
            prefix = prefix.replace("...", "");
            String suffix = suffixText.getText().toString();
            suffix = suffix.replace(" ", "");
            preferences.putString("PREFIX_RECHARGE", prefix);
            preferences.putString("SUFFIX_RECHARGE", suffix);
            String fullText = prefix + resultText.getText().toString().replace(" ", "") + suffix;
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + Uri.encode(fullText))));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // A grant follows the same path as onCreate's granted branch, except that
            // previewStarted is not set. A denial or an empty result array reopens the explanation
            // dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.showNumberLengthDialog();
                this.startTextRecognition();
                this.startCameraPreview();
            } else {
                this.showCameraPermissionDialog();
            }
        }
    }

}
