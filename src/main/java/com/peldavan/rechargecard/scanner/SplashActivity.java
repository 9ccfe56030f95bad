/*
 * Holds the splash screen for a short countdown and then moves to MainActivity, possibly through
 * an app-open ad. onCreate reads the app-open ads flag from AppPrefs; when it is set, it starts a
 * remote config fetch and picks a 3 second wait for users without premium or remove-ads, otherwise
 * 1 second. startCountdown runs a CountDownTimer whose ticks update the label and whose finish
 * chooses between MyApplication's appOpenAdManager and openMainActivity. Back presses are ignored
 * throughout.
 */
package com.peldavan.rechargecard.scanner;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import platform.AppInstance;

import appopen.SplashAdCompleteListener;

import com.peldavan.rechargecard.scanner.ads.MyApplication;

import app.listeners.RemoteSettingsListener;
import app.listeners.SwitchClickListener;

import remoteconfig.SettingsUpdateTask;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.RemoteConfig;

import tasks.TaskRunner;

import app.tools.AppPrefs;
import app.tools.UpdateChecker;

public class SplashActivity extends AppCompatActivity {

    /**
     * Shows the countdown text, then the continue label when the timer ends; it also gets a click
     * listener in startCountdown.
     */
    public TextView timerView;
    /**
     * Whole seconds left, rounded up in onTick and set to 0 in onFinish.
     */
    public long remainingSeconds;
    public AppPrefs prefs;
    public UpdateChecker updateChecker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        updateChecker = new UpdateChecker(this);
        // A failure while setting the status bar colour is only printed, so the splash still
        // starts.
        try {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_primary));
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs = new AppPrefs(this);
        timerView = findViewById(R.id.timer);
        long delaySeconds;
        // Kiểm tra xem cần hiển thị quảng cáo không từ SharedPreferences
        boolean shouldShowAppOpenAds = prefs.readBoolean("admob_should_show_app_open_ads", false);
        if (shouldShowAppOpenAds) {
                try {
                    AppInstance coreApp = AppInstance.getInstance();
                    coreApp.checkNotDeleted();
                    RemoteConfig remoteConfig = ((RemoteConfigProvider) coreApp.components.get(RemoteConfigProvider.class)).getDefault();
                    // cấu hình cho firebase remote config
                    RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
                    // A zero minimum fetch interval keeps fetches from being held back by the age
                    // of earlier values, so each splash asks for fresh ones.
                    settingsBuilder.setMinimumFetchInterval(0);
                    RemoteConfigSettings configSettings = new RemoteConfigSettings(settingsBuilder);
                    // The settings are applied on the config's own executor before
                    // fetchAndActivate is called; RemoteSettingsListener receives the result
                    // together with this activity.
                    TaskRunner.call(new SettingsUpdateTask(remoteConfig, configSettings), remoteConfig.executor);
                    remoteConfig.fetchAndActivate()
                            .addOnCompleteListener(this, new RemoteSettingsListener(this, remoteConfig));

                } catch (Exception e) {
                    // Marks the version as unchecked, so ToolActivity.onResume shows neither its
                    // update dialog nor its update card.
                    UpdateChecker.versionChecked = false;
                    Log.i("shouldshowopen", "Splash remote false");
                    e.printStackTrace();
                }
            // Kiểm tra nếu là premium hoặc remove ad thì sẽ rút ngắn thời gian chờ
            if (!prefs.isPremium()) {
                if (prefs.isRemoveAdsOnly()) {
                    timerView.setText(getString(R.string.preparing_data));
                    delaySeconds = 1L;
                } else {
                    // With the ads flag set, only users without premium or remove-ads wait 3
                    // seconds.
                    delaySeconds = 3L;
                }
            } else {
                timerView.setText(R.string.premium_version);
                delaySeconds = 1L;
            }
        } else {
            // Without the ads flag every user waits 1 second; only the label differs.
            if (!prefs.isPremium()) {
                if (prefs.isRemoveAdsOnly()) {
                    timerView.setText(getString(R.string.preparing_data));
                }
            } else {
                timerView.setText(R.string.premium_version);
            }
            delaySeconds = 1L;
        }
        startCountdown(delaySeconds);
    }

    /**
     * Empty override: back presses are swallowed, so the splash cannot be left while the timer
     * runs.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Counts delaySeconds down in 1 second steps; the timer is created and started here, and
     * onFinish decides where the user goes next.
     */
    public final void startCountdown(long delaySeconds) {
        timerView.setOnClickListener(new SwitchClickListener(this, 1));

        new CountDownTimer(delaySeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Premium users keep the premium_version label set in onCreate.
                if (prefs.isPremium()) {
                    return;
                }
                // Rounds up to whole seconds: e.g. 2,990 ms left gives 2 + 1 = 3, and 990 ms gives
                // 0 + 1 = 1.
                remainingSeconds = (millisUntilFinished / 1000) + 1;
                // The seconds count is appended only while the ads flag is set.
                if (prefs.readBoolean("admob_should_show_app_open_ads", false)) {
                    timerView.setText(getString(R.string.preparing_data) + remainingSeconds + "s");
                } else {
                    timerView.setText(getString(R.string.preparing_data));
                }
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;
                timerView.setText(getString(R.string.continue_));
                timerView.setTextSize(21);
                timerView.setTypeface(null, Typeface.BOLD);
                // Premium and remove-ads users never reach the app-open ad.
                if (prefs.isPremium() || prefs.isRemoveAdsOnly()) {
                  openMainActivity();
                  return;
                }
                Application application = getApplication();
                // The ad manager lives on MyApplication; with any other application type the
                // screen moves on without an ad instead of failing a cast.
                if (!(application instanceof MyApplication)) {
                    Log.e("SplashActivity", "Failed to cast application to MyApplication.");
                    openMainActivity();
                    return;
                }
                // Kiểm tra xem có nên hiển thị quảng cáo không
                if (prefs.readBoolean("admob_should_show_app_open_ads", false)) {
                    MyApplication myApplication = (MyApplication) application;
                    // Hiển thị quảng cáo và chuyển đến MainActivity khi đóng quảng cáo
                    myApplication.appOpenAdManager.showAdIfAvailable(SplashActivity.this, new SplashAdCompleteListener(SplashActivity.this));
                } else {
                    // Nếu không cần hiển thị quảng cáo, chuyển đến MainActivity ngay lập tức
                  openMainActivity();
                }
            }
        }.start();
    }

    /**
     * finish() takes the splash off the back stack, so going back from MainActivity does not
     * return here.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
