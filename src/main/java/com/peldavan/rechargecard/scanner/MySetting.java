/*
 * Settings screen. onCreate loads the preferences into the static settings field and sets up a
 * banner through the shared BannerManager unless premium or remove-ads is recorded. It then fills
 * the prefix, suffix and checkbox widgets from stored values and builds one tab per configuration
 * label, with the saved length's label moved to the front. The activity watches both text inputs
 * and writes each edit back to preferences. The lifecycle methods pause, resume or release the
 * manager's banner, and onResume also acts on UpdateChecker's static flags and the premium status.
 */
package com.peldavan.rechargecard.scanner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.AdViewBase;

import banner.BannerAdListener;
import banner.BannerManager;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import app.listeners.AutoGenerateFilenameListener;
import app.listeners.SettingToggleListener;
import app.listeners.PremiumCheckOrEditSuffixListener;
import app.listeners.BeepPreferenceListener;
import app.listeners.UpgradeOrActionListener;
import app.listeners.OpenMarketListener;
import app.listeners.DeveloperPageListener;
import app.listeners.FeedbackEmailListener;
import app.listeners.SwitchClickListener;
import app.listeners.VibrateSwitchListener;
import app.listeners.AboutOrExportClickListener;
import app.listeners.BackOrDeleteAllClickListener;
import app.listeners.UpdateAppClickListener;
import app.listeners.TabClickListener;

import app.tools.AppPrefs;
import app.tools.UpdateChecker;

/**
 * Registered as the TextWatcher of both prefixInput and suffixInput. afterTextChanged tells the
 * two fields apart by the identity of the Editable it receives.
 */
public class MySetting extends AppCompatActivity implements TextWatcher {

    /**
     * Static, and assigned anew in every onCreate. onPause, onResume and afterTextChanged all read
     * it and rely on onCreate having set it.
     */
    public static AppPrefs settings;
    /**
     * Created in onCreate. onResume calls showUpdateDialog on it when a forced update is flagged.
     */
    public UpdateChecker updater;
    public Button updateButton;
    public HorizontalScrollView scrollView;

    public EditText prefixInput;
    public EditText suffixInput;
    public CheckBox vibrateCheck;
    public CheckBox beepCheck;
    public CheckBox autoFilenameCheck;
    public CheckBox overwriteCheck;
    public RelativeLayout upgradeLayout;
    public RelativeLayout rateLayout;
    public RelativeLayout downloadLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout aboutLayout;
    public ImageView backIcon;
    /**
     * Made visible on every resume for non-premium users and hidden for premium ones. Its clicks
     * go to PremiumCheckOrEditSuffixListener.
     */
    public FrameLayout premiumEmptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Loaded before anything else, because the premium checks right below and every later read
        // depend on it.
        MySetting.settings = new AppPrefs(this);
        if (!settings.isPremium() && !settings.isRemoveAdsOnly()) {
            // Adaptive banner as wide as its container, or the screen while the container is not laid out yet
            BannerManager banner = BannerManager.getInstance();
            // BannerManager is a shared singleton. Recording this activity here is what lets
            // onDestroy recognise the banner as its own.
            banner.activity = this;
            banner.container = findViewById(R.id.admob_view_container_setting);
            banner.adView = new AdView(banner.activity);
            banner.adView.setAdUnitId(banner.activity.getResources().getString(R.string.adm_adaptive_banner_setting));
            Display defaultDisplay = banner.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            float density = metrics.density;
            float containerWidth = banner.container.getWidth();
            // The width is converted from pixels to dp. Example: the container is not laid out yet
            // (width 0), widthPixels is 1080 and density is 2.75, so 1080 / 2.75 = 392.7,
            // truncated to 392.
            int adWidth = (int) ((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density);
            AdSize adSize = AdSize.getAnchoredAdaptiveSize(banner.activity, adWidth);
            // The container is sized to the chosen ad's exact pixel dimensions, through both its
            // layout params and its minimum width and height.
            banner.container.setLayoutParams(new FrameLayout.LayoutParams(adSize.getWidthInPixels(banner.activity), adSize.getHeightInPixels(banner.activity)));
            banner.container.setMinimumWidth(adSize.getWidthInPixels(banner.activity));
            banner.container.setMinimumHeight(adSize.getHeightInPixels(banner.activity));
            // Clears whatever the container held, so the new ad view is its only child.
            banner.container.removeAllViews();
            banner.container.addView(banner.adView);
            banner.adView.setAdSize(adSize);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = new AdRequest(requestBuilder);
            banner.adView.loadAd(request);
            banner.adView.setAdListener(new BannerAdListener());
        } else {
            // Premium and remove-ads users get no banner; the whole card is hidden instead of
            // being left empty.
            findViewById(R.id.card_banner_ad).setVisibility(View.GONE);
        }

        Window w = getWindow();
        // Clearing translucent status and enabling system bar backgrounds lets the window draw the
        // status bar, which setStatusBarColor needs in order to take effect.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(MySetting.this, R.color.black));

        updater = new UpdateChecker(this);

        updateButton = findViewById(R.id.btn_update_app);
        scrollView = findViewById(R.id.hsv);


        prefixInput = findViewById(R.id.txtPrefixInSettings);
        suffixInput = findViewById(R.id.txtSuffixInSettings);

        // The watchers are attached before the stored values are set. So setText below fires
        // afterTextChanged, which writes each value back with its spaces stripped.
        prefixInput.addTextChangedListener(this);
        suffixInput.addTextChangedListener(this);

        prefixInput.setText(settings.readString("PREFIX_RECHARGE"));
        suffixInput.setText(settings.readString("SUFFIX_RECHARGE"));

        vibrateCheck = findViewById(R.id.cb_setting_vibrate);
        beepCheck = findViewById(R.id.cb_setting_beep);

        upgradeLayout = findViewById(R.id.rl_upgrade);
        rateLayout = findViewById(R.id.rl_rate_app);
        downloadLayout = findViewById(R.id.rl_download_more);
        feedbackLayout = findViewById(R.id.rl_feed_back);
        privacyLayout = findViewById(R.id.rl_privacy_policy);
        aboutLayout = findViewById(R.id.rl_about_us);

        backIcon = findViewById(R.id.img_icon_back);
        autoFilenameCheck = findViewById(R.id.cb_premium_auto_generate_filename_excel);
        overwriteCheck = findViewById(R.id.cb_premium_write_file_override);

        autoFilenameCheck.setChecked(settings.readBoolean("preferences_auto_generate_filename_excel",true));
        overwriteCheck.setChecked(settings.isWriteOverride());

        premiumEmptyView = findViewById(R.id.frame_empty_to_notify_for_premium_only);

        LinearLayout btnLay;
        // Horizontal row inside scrollView that receives the generated tab TextViews.
        btnLay = findViewById(R.id.btnLay);

        scrollView.setSmoothScrollingEnabled(true);
        // The row starts scrolled to its left edge and slides in with the slide_right animation.
        scrollView.smoothScrollTo(0, 0);
        scrollView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right));

        // Mutable copy of the configuration labels, because the switch below moves one of them to
        // the front.
        ArrayList<String> configs = new ArrayList<>(Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.list_config)));
        // -1 means no length was ever stored, and it falls to the default branch.
        int lenOfNumber = settings.prefs.getInt("LENGTH_OF_NUMBER", -1);
        // Written back unchanged when the stored length is unset or outside 10 to 20. Each case
        // below replaces it with its own length.
        int configNumberToSaved = 1020;

        // Move the saved length's entry to the front of the list
        switch (lenOfNumber) {
            case 10:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("10")) {
                        // Inserting at 0 shifts the matched label to k + 1, so that index is
                        // removed. Example: with [A10, B12, C13] and length 12, the match is at k
                        // = 1, the insert gives [B12, A10, B12, C13], and removing index 2 gives
                        // [B12, A10, C13].
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 10;
                break;
            case 11:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("11")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 11;
                break;
            case 12:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("12")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 12;
                break;
            case 13:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("13")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 13;
                break;
            case 14:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("14")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 14;
                break;
            case 15:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("15")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 15;
                break;
            case 16:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("16")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 16;
                break;
            case 17:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("17")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 17;
                break;
            case 18:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("18")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 18;
                break;
            case 19:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("19")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 19;
                break;
            case 20:
                for (int k = 0; k < configs.size(); k++) {
                    if (configs.get(k).contains("20")) {
                        configs.add(0, configs.get(k));
                        configs.remove(k + 1);
                        break;
                    }
                }
                configNumberToSaved = 20;
                break;
            default:
                break;
        }
        SharedPreferences.Editor editor = settings.prefs.edit();
        // Written on every opening, so an unset or unmatched stored length is replaced by
        // configNumberToSaved. apply saves asynchronously.
        editor.putInt("LENGTH_OF_NUMBER", configNumberToSaved);
        editor.apply();

        // One tab per label, in the reordered order. Each TabClickListener gets the whole array
        // plus its own index. list_config must have at least one entry, because tabs[0] is used
        // unconditionally below.
        TextView[] tabs = new TextView[configs.size()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = new TextView(this);
            tabs[i].setText(configs.get(i));
            tabs[i].setTextSize(17);
            tabs[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_in_settings));
            tabs[i].setOnClickListener(new TabClickListener(this, tabs, i));
            btnLay.addView(tabs[i]);
        }
        // The first tab starts highlighted in red at a larger size; after a match, that tab holds
        // the saved length's label.
        tabs[0].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        tabs[0].setTextSize(18);

        // Vibrate and beep both default to on when nothing is stored.
        vibrateCheck.setChecked(settings.readBoolean("preferences_vibrate", true));
        beepCheck.setChecked(settings.readBoolean("preferences_play_beep", true));
        vibrateCheck.setOnCheckedChangeListener(new VibrateSwitchListener());
        beepCheck.setOnCheckedChangeListener(new BeepPreferenceListener());

        upgradeLayout.setOnClickListener(new UpgradeOrActionListener(0, this));
        rateLayout.setOnClickListener(new OpenMarketListener(this));
        downloadLayout.setOnClickListener(new DeveloperPageListener(this));
        feedbackLayout.setOnClickListener(new FeedbackEmailListener(this));
        privacyLayout.setOnClickListener(new SwitchClickListener(this, 0));
        aboutLayout.setOnClickListener(new AboutOrExportClickListener(this, 0));
        backIcon.setOnClickListener(new BackOrDeleteAllClickListener(this, 0));
        updateButton.setOnClickListener(new UpdateAppClickListener(this, 0));
        autoFilenameCheck.setOnCheckedChangeListener(new AutoGenerateFilenameListener());
        overwriteCheck.setOnCheckedChangeListener(new SettingToggleListener());
        premiumEmptyView.setOnClickListener(new PremiumCheckOrEditSuffixListener(MySetting.this,0));
        // The upgrade row is hidden only here, once per creation, whereas premiumEmptyView is
        // refreshed on every resume.
        if (settings.isPremium()) {
            upgradeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onDestroy() {
        // Only the banner that this screen created is destroyed, even when premium or remove-ads
        // was bought meanwhile; then the shared manager lets go of it. adView may still be null.
        if (BannerManager.getInstance().activity == this) {
            AdViewBase adView = BannerManager.getInstance().adView;
            if (adView != null) {
                adView.destroy();
            }
            BannerManager.getInstance().activity = null;
            BannerManager.getInstance().container = null;
            BannerManager.getInstance().adView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause(){
        // The banner is paused only while ads are allowed. adView is null-checked because the
        // shared manager may hold none, for instance after another screen's onDestroy released it.
        if (!settings.isPremium() && !settings.isRemoveAdsOnly()) {
            AdViewBase adView = BannerManager.getInstance().adView;

            if (adView != null) {
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        UpdateChecker checker = updater;
        // The static flags are consulted only after versionChecked is set. A forced update opens
        // the dialog and takes priority over merely showing the update card.
        if (UpdateChecker.versionChecked) {
            if (UpdateChecker.forceUpdate) {
                checker.showUpdateDialog();
            } else if (UpdateChecker.updateAvailable) {
                findViewById(R.id.card_update_app).setVisibility(View.VISIBLE);
            }
        }

        // Checked on every resume, so the view follows the premium state stored at that moment.
        if (settings.isPremium()) {
            premiumEmptyView.setVisibility(View.GONE);
        } else {
            premiumEmptyView.setVisibility(View.VISIBLE);
        }
        // Mirrors onPause: the shared banner is resumed only while ads are allowed and one exists.
        if (!settings.isPremium() && !settings.isRemoveAdsOnly()) {
            AdViewBase adView = BannerManager.getInstance().adView;
            if (adView != null) {
                adView.resume();
            }
        }

    }

    /**
     * Required by TextWatcher; only afterTextChanged acts on edits.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // An EditText hands out its own Editable, so s matches exactly one field. Spaces are
        // removed before storing, so a field can show spaces that its stored value lacks.
        if (s == prefixInput.getText()) {
            settings.putString("PREFIX_RECHARGE", prefixInput.getText().toString().replace(" ", ""));
        } else if (s == suffixInput.getText()) {
            settings.putString("SUFFIX_RECHARGE", suffixInput.getText().toString().replace(" ", ""));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the finishing activity's exit transition uses these two
        // animations.
        overridePendingTransition(R.anim.activity_left_to_right, R.anim.activity_left_to_right_2);
    }

}
