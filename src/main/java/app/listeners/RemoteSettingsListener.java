/*
 * Applies remote settings once a fetch task completes. It parses one JSON string from RemoteConfig
 * and copies the update-dialog and ad settings into static UpdateChecker fields and preferences.
 * It also starts the version check. A failed task changes nothing.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.SplashActivity;

import org.json.JSONObject;

import remoteconfig.RemoteConfig;
import tasks.CompleteListener;
import tasks.Task;
import app.tools.UpdateChecker;

public final class RemoteSettingsListener implements CompleteListener {
   public final SplashActivity activity;
   public final RemoteConfig settingsStore;

   public RemoteSettingsListener(SplashActivity splashActivity, RemoteConfig store) {
      activity = splashActivity;
      settingsStore = store;
   }

   @Override
   public final void onComplete(Task task) {
      RemoteConfig remoteSettings = settingsStore;
      SplashActivity appActivity = activity;
      // A failed fetch is ignored silently, so versionChecked keeps its previous value.
      if (task.isSuccessful()) {
         // A missing key or malformed JSON throws JSONException, which the catch only prints.
         // Fields assigned before the failing key keep their new values, and versionChecked is not
         // set.
         try {
            String key = appActivity.getResources().getString(R.string.key_remote_json_settings);
            String json = remoteSettings.getString(key);
            JSONObject jSONObject = new JSONObject(json);
            json = appActivity.getString(R.string.key_remote_settings_update_app);
            JSONObject updateApp = jSONObject.getJSONObject(json);
            String latestVersionCodeKey = appActivity.getString(R.string.key_remote_settings_latest_version_code);
            int latestVersionCode = updateApp.getInt(latestVersionCodeKey);

            String forceUpdateKey = appActivity.getString(R.string.key_remote_settings_force_update_if_equal_or_below_version);
            int forceUpdateIfEqualOrBelowVersion = updateApp.getInt(forceUpdateKey);

            String packageOverrideKey = appActivity.getString(R.string.key_remote_settings_package_to_update_app);
            UpdateChecker.packageOverride = updateApp.getString(packageOverrideKey);
            UpdateChecker.useCustomText = updateApp.getBoolean("should_custom_dialog_update");
            UpdateChecker.customTitle = updateApp.getString("dialog_title");
            UpdateChecker.customMessage = updateApp.getString("dialog_msg");
            UpdateChecker.customButton = updateApp.getString("dialog_button");
            // checkVersion runs before the admob section is parsed, so an error in the ad settings
            // still leaves the version check done.
            appActivity.updateChecker.checkVersion(latestVersionCode, forceUpdateIfEqualOrBelowVersion);

            String admobKey = appActivity.getString(R.string.key_remote_settings_admob);
            JSONObject admob = jSONObject.getJSONObject(admobKey);
            String showAllFullAdKey = appActivity.getString(R.string.key_remote_settings_should_show_all_full_ad);
            UpdateChecker.showAllFullAds = admob.getBoolean(showAllFullAdKey);
            String fullScreenAdResKey = appActivity.getString(R.string.key_remote_settings_should_show_full_ad_when_show_result);
            UpdateChecker.showFullAdOnResult = admob.getBoolean(fullScreenAdResKey);
            String adStartOpenAppKey = appActivity.getString(R.string.key_remote_settings_should_show_open_app_ads_when_start_app);
            boolean shouldShowOpenAppAdSplash = admob.getBoolean(adStartOpenAppKey);

            Log.i("shouldshowopen", shouldShowOpenAppAdSplash + "");
            SharedPreferences sharedPreferences = appActivity.prefs.prefs;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The open-app ad flag is stored in preferences for later launches, while the other ad
            // flags live only in static fields for this process.
            editor.putBoolean("admob_should_show_app_open_ads", shouldShowOpenAppAdSplash);
            editor.apply();
            // Set last, so it becomes true only when every key above parsed successfully.
            UpdateChecker.versionChecked = true;

            Log.i("shouldshowopen", "Splash remote true");

         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

}
