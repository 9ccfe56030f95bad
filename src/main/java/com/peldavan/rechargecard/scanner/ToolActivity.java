/*
 * Lists saved tool entries in a RecyclerView and shows an optional banner and update notice.
 * onCreate builds an adaptive banner through the ToolBannerAdManager singleton unless the user is
 * premium or remove-ads. It then parses the "listItemTool" JSON from SharedPreferences into
 * ToolItem objects with Gson, seeding and saving a one-item default list when nothing usable is
 * stored. onResume reads the static UpdateChecker flags, which SplashActivity can also set, to
 * show a forced update dialog or the update card. Pause, resume and destroy touch the banner under
 * the same premium and remove-ads check used in onCreate.
 */
package com.peldavan.rechargecard.scanner;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import banner.ToolAdListener;
import banner.ToolBannerAdManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import app.listeners.AddDialogClickListener;
import app.listeners.BackClickListener;
import app.listeners.UpdateAppClickListener;
import app.listeners.ScrollListener;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.AdViewBase;

import app.tools.AppPrefs;
import app.tools.ToolAdapter;
import app.tools.ToolItem;
import app.tools.ToolListType;
import app.tools.UpdateChecker;

public class ToolActivity extends AppCompatActivity {
    public ImageView backIcon;
    public AppPrefs prefs;
    /**
     * Backing list for itemAdapter; after onCreate it is never null or empty, because a default
     * item is added when needed.
     */
    public List<ToolItem> items;
    /**
     * Set only when the stored list is missing or empty.
     */
    public ToolItem defaultItem;
    public ToolAdapter itemAdapter;

    public RecyclerView recyclerView;
    public UpdateChecker updateHelper;

    public FloatingActionButton addItemButton;

    @SuppressWarnings("unchecked")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tool);
        prefs = new AppPrefs(this);
        // Same banner setup as in ResultActivity, but through a separate singleton and ad unit.
        if (prefs.isPremium() || prefs.isRemoveAdsOnly()) {
            findViewById(R.id.card_banner_ad).setVisibility(View.GONE);
        } else {
            ToolBannerAdManager adManager = ToolBannerAdManager.getInstance();
            adManager.activity = this;
            adManager.container = findViewById(R.id.admob_view_container_tool);
            Activity adActivity = adManager.activity;
            (adManager.adView = new AdView(adActivity))
                    .setAdUnitId(adManager.activity.getResources()
                    .getString(R.string.adm_adaptive_banner_tool));
            Display defaultDisplay = adManager.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            float density = metrics.density;
            // Chiều rộng banner (dp): lấy theo khung chứa, nếu chưa đo thì theo màn hình
            float adWidthPixels = adManager.container.getWidth();
            // Falls back to the screen width while the container is still unmeasured (width 0);
            // e.g. 720 px at density 2.0 gives 360 dp.
            int adWidth = (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density);
            AdSize adSize = AdSize.getAnchoredAdaptiveSize(adManager.activity, adWidth);
            View containerView = adManager.container;
            int adWidthPx = adSize.getWidthInPixels(adManager.activity);
            int adHeightPx = adSize.getHeightInPixels(adManager.activity);
            // Fixes the container to the adaptive banner size in pixels before the banner view is
            // added to it.
            containerView.setLayoutParams(new FrameLayout.LayoutParams(adWidthPx, adHeightPx));
            adManager.container.setMinimumWidth(adSize.getWidthInPixels(adManager.activity));
            adManager.container.setMinimumHeight(adSize.getHeightInPixels(adManager.activity));
            adManager.container.removeAllViews();
            adManager.container.addView(adManager.adView);
            adManager.adView.setAdSize(adSize);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            adManager.adView.loadAd(adRequest);
            adManager.adView.setAdListener(new ToolAdListener());
        }
        backIcon = findViewById(R.id.img_icon_back);
        addItemButton = findViewById(R.id.fab_add_item_tool);
        addItemButton.setOnClickListener(new AddDialogClickListener(this));
        // Đọc danh sách công cụ đã lưu (JSON) từ SharedPreferences
        AppPrefs itemPrefs = prefs;
        Gson mapper = new Gson();
        // The raw SharedPreferences are read directly, so a missing key gives null and parsing is
        // skipped.
        SharedPreferences sharedPreferences = itemPrefs.prefs;
        Object parsed = null;
        String json = sharedPreferences.getString("listItemTool", null);
        // ToolListType supplies the Type used to look up the Gson adapter for the stored list.
        Type listType = new ToolListType().getType();
        if (json != null) {
            StringReader stringReader = new StringReader(json);
            JsonReader reader = new JsonReader(stringReader);
            // Parsing mirrors Gson's fromJson: the reader is lenient while reading, and the first
            // peek separates an empty document from a broken one.
            reader.setLenient(true);
            boolean isEmpty = true;
            try {
                reader.peek();
                isEmpty = false;
                parsed = mapper.getAdapter(TypeToken.get(listType)).read(reader);
            } catch (EOFException e) {
                // An EOF before any token means the stored string was empty, so parsed stays null
                // and the default list is used; an EOF after reading began is rethrown as a syntax
                // error.
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                // The assertion is rethrown with its message prefixed and the original kept as the
                // cause.
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.9): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                // Leniency is switched off again before the trailing-content check below.
                reader.setLenient(false);
            }
            // Only a successful parse is checked for leftovers: a stored list followed by more
            // tokens makes onCreate throw instead of being accepted.
            if (parsed != null) {
                try {
                    // 10: đã đọc hết tài liệu JSON
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        items = (List<ToolItem>) parsed;
        // A missing key, an empty string or "[]" all end here; the default entry built from the
        // main_balance and code_check_balance strings is saved back, so the next start parses a
        // non-empty list.
        if (items == null || items.size() == 0) {
            defaultItem = new ToolItem();
            defaultItem.label = getString(R.string.main_balance);
            defaultItem.value = getString(R.string.code_check_balance);
            items = new ArrayList<>();
            items.add(defaultItem);
            prefs.saveItems(items);
        }
        recyclerView = findViewById(R.id.recycler_view);
        itemAdapter = new ToolAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.addOnScrollListener(new ScrollListener(this));
        Button updateAppButton = findViewById(R.id.btn_update_app);
        updateAppButton.setOnClickListener(new UpdateAppClickListener(this, 1));
        backIcon.setOnClickListener(new BackClickListener(this));
        Window window = getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled, because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        // Created last; onResume, which runs after onCreate, calls showUpdateDialog on it.
        updateHelper = new UpdateChecker(this);
    }

    @Override
    public final void onDestroy() {
        // Skipped for premium and remove-ads users, matching the branch in onCreate that built no
        // banner for them.
        if (!prefs.isPremium() && !prefs.isRemoveAdsOnly()) {
            AdViewBase adView = ToolBannerAdManager.getInstance().adView;
            if (adView != null) {
                adView.destroy();
            }
            // The shared manager lets go of this screen, its container and banner.
            ToolBannerAdManager adManager = ToolBannerAdManager.getInstance();
            // Clears the singleton only if it still points at this instance, so it stops holding
            // the destroyed activity and its views.
            if (adManager.activity == this) {
                adManager.activity = null;
                adManager.container = null;
                adManager.adView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (!prefs.isPremium() && !prefs.isRemoveAdsOnly()) {
            AdViewBase adView = ToolBannerAdManager.getInstance().adView;
            if (adView != null) {
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The static flags are read on every resume; nothing is shown until versionChecked is
        // true, and a forced update takes precedence over the optional update card.
        if (UpdateChecker.versionChecked) {
            if (UpdateChecker.forceUpdate) {
                updateHelper.showUpdateDialog();
            } else {
                if (UpdateChecker.updateAvailable) {
                    // The card is only ever made visible here and is not hidden again in this
                    // class.
                    findViewById(R.id.card_update_app).setVisibility(View.VISIBLE);
                }
            }
        }
        if (!prefs.isPremium() && !prefs.isRemoveAdsOnly()) {
            AdViewBase adView = ToolBannerAdManager.getInstance().adView;
            if (adView != null) {
                adView.resume();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the closing transition uses these slide animations.
        overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_right_to_left_2);
    }
}
