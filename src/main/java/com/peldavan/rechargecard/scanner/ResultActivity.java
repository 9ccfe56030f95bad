/*
 * Shows a detected card code between a recharge prefix and suffix, and wires the buttons around
 * it. onCreate either hides the banner card for premium or remove-ads users or builds an adaptive
 * banner through the shared BannerAdManager singleton. It then reads the prefix and suffix from
 * AppPrefs, falling back to string resources, and takes the code from the launching intent's
 * "CardCodeDetected" extra. Pause, resume and destroy forward to whatever banner the singleton
 * holds, and destroy releases the singleton's references only if this screen still owns them.
 */
package com.peldavan.rechargecard.scanner;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import banner.BannerAdListener;
import banner.BannerAdManager;

import app.cardscan.CardDatabaseHelper;

import app.listeners.PremiumCheckOrEditSuffixListener;
import app.listeners.CloseOrPasswordToggleListener;
import app.listeners.UpdateOrCopyCodeListener;
import app.listeners.DialListener;
import app.listeners.SaveCodeOrCloseListener;
import app.listeners.EditPrefixOrBuyRemoveAdsListener;
import app.listeners.EditCodeOrBuyPremiumListener;
import app.listeners.FinishActivityListener;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.AdViewBase;

import app.tools.AppPrefs;

public class ResultActivity extends AppCompatActivity {
    public TextView prefixText;
    public TextView suffixText;
    public TextView resultText;
    public ImageButton copyButton;
    public ImageButton rescanButton;
    public ImageButton callToRechargeButton;
    public CardDatabaseHelper resultHelper;
    public ImageButton saveToDbButton;
    public ImageView closeImage;
    /**
     * Created first in onCreate because both the ad branch and the text setup read it;
     * SuffixConfirmListener also writes the suffix through it.
     */
    public AppPrefs prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        prefs = new AppPrefs(this);
        // Premium and remove-ads users get no banner, and the whole banner card is hidden, not
        // just the ad view.
        if (prefs.isPremium() || prefs.isRemoveAdsOnly()) {
            findViewById(R.id.card_banner_ad).setVisibility(View.GONE);
        } else {
            // The singleton is pointed at this screen first, because every later step reads the
            // activity and container back from it.
            BannerAdManager adManager = BannerAdManager.getInstance();
            adManager.activity = this;
            adManager.container = findViewById(R.id.admob_view_container_result_activity);
            (adManager.adView = new AdView(adManager.activity))
                    .setAdUnitId(adManager.activity.getResources()
                    .getString(R.string.adm_adaptive_banner_result_activity));
            Display defaultDisplay = adManager.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            float density = metrics.density;
            // Chiều rộng banner (dp): lấy theo khung chứa, nếu chưa đo thì theo màn hình
            float adWidthPixels = adManager.container.getWidth();
            // The container is 0 px wide before its first layout, so the screen width is used
            // instead; e.g. 1080 px at density 2.75 gives 392 dp after truncation.
            int adWidth = (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density);
            AdSize adSize = AdSize.getAnchoredAdaptiveSize(adManager.activity, adWidth);
            // The container is fixed to the adaptive size in pixels, so the layout reserves the
            // banner's height before it loads.
            adManager.container.setLayoutParams(new FrameLayout.LayoutParams(
                    adSize.getWidthInPixels(adManager.activity), adSize.getHeightInPixels(adManager.activity)));
            adManager.container.setMinimumWidth(adSize.getWidthInPixels(adManager.activity));
            adManager.container.setMinimumHeight(adSize.getHeightInPixels(adManager.activity));
            adManager.container.removeAllViews();
            adManager.container.addView(adManager.adView);
            adManager.adView.setAdSize(adSize);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            adManager.adView.loadAd(adRequest);
            adManager.adView.setAdListener(new BannerAdListener());
        }
        resultHelper = new CardDatabaseHelper(this);
        callToRechargeButton = findViewById(R.id.btn_call_to_recharge);
        copyButton = findViewById(R.id.btn_copy);
        rescanButton = findViewById(R.id.btn_rescan);
        saveToDbButton = findViewById(R.id.btn_save_to_db);
        prefixText = findViewById(R.id.txt_prefix);
        suffixText = findViewById(R.id.txt_suffix);
        resultText = findViewById(R.id.txt_result);
        closeImage = findViewById(R.id.img_close);
        // An empty string means nothing is saved yet; readString must not return null here, since
        // isEmpty is called on the result.
        String prefix = prefs.readString("PREFIX_RECHARGE");
        String suffix = prefs.readString("SUFFIX_RECHARGE");
        String resultCopy = getIntent().getStringExtra("CardCodeDetected");
        // Saving the code to the database is offered only to premium users.
        if (prefs.isPremium()) {
            saveToDbButton.setVisibility(View.VISIBLE);
        } else {
            saveToDbButton.setVisibility(View.GONE);
        }
        String defaultPrefix = getResources().getString(R.string.prefix_to_recharge_default);
        String defaultSuffix = getResources().getString(R.string.suffix_to_recharge_default);
        if (!prefix.isEmpty()) {
            prefixText.setText(prefix);
        } else {
            prefixText.setText(defaultPrefix);
        }
        if (!suffix.isEmpty()) {
            suffixText.setText(suffix);
        } else {
            suffixText.setText(defaultSuffix);
            // Unlike the prefix, an empty suffix writes the default back to prefs, so the next
            // onCreate takes the non-empty branch.
            prefs.putString("SUFFIX_RECHARGE", getString(R.string.suffix_to_recharge_default));
        }
        resultText.setText(resultCopy);
        // Several listener classes are shared with other screens and take an int besides the
        // activity, in differing argument order; UpgradeVIPActivity passes 1 where this screen
        // passes 0 to SaveCodeOrCloseListener, EditPrefixOrBuyRemoveAdsListener and
        // EditCodeOrBuyPremiumListener.
        rescanButton.setOnClickListener(new CloseOrPasswordToggleListener(0, this));
        copyButton.setOnClickListener(new UpdateOrCopyCodeListener(this, 1));
        callToRechargeButton.setOnClickListener(new DialListener(0, this));
        saveToDbButton.setOnClickListener(new SaveCodeOrCloseListener(this, 0));
        prefixText.setOnClickListener(new EditPrefixOrBuyRemoveAdsListener(this, 0));
        resultText.setOnClickListener(new EditCodeOrBuyPremiumListener(0, this));
        suffixText.setOnClickListener(new PremiumCheckOrEditSuffixListener(this, 1));
        closeImage.setOnClickListener(new FinishActivityListener(this));
    }

    @Override
    public final void onDestroy() {
        AdViewBase adView =  BannerAdManager.getInstance().adView;
        // Guarded because the singleton's banner is null when no banner has been created.
        if (adView != null) {
            adView.destroy();
        }
        // The shared manager lets go of this screen, its container and banner.
        BannerAdManager adManager = BannerAdManager.getInstance();
        // Clears the fields only if this instance is still the registered one, so the singleton
        // stops holding a destroyed activity and its views.
        if (adManager.activity == this) {
            adManager.activity = null;
            adManager.container = null;
            adManager.adView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before the activity itself pauses; onResume mirrors this with the
        // same null guard.
        AdViewBase adView =  BannerAdManager.getInstance().adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        AdViewBase adView =  BannerAdManager.getInstance().adView;
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
