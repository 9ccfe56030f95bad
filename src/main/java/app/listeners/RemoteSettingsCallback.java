/*
 * Applies remote settings once a fetch task completes successfully. The JSON string under the
 * remote settings key is split into an update section and an ads section: update values go into
 * UpdateChecker's static fields and drive checkVersion, ad flags go into UpdateChecker statics and
 * the open-app-ads preference, and versionChecked is set last. A failed task changes nothing.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.R;

import app.tools.UpdateChecker;

import remoteconfig.RemoteConfig;

import org.json.JSONObject;

import tasks.CompleteListener;
import tasks.Task;

public final class RemoteSettingsCallback implements CompleteListener {
    public final MainActivity activity;
    public final RemoteConfig configSource;

    @Override
    public final void onComplete(Task task) {
        RemoteConfig remoteConfig = this.configSource;
        MainActivity mainActivity = this.activity;
        if (task.isSuccessful()) {
            try {
                // Any missing key or malformed JSON throws and skips every step after it; since
                // the update section is handled first, a bad ads section still leaves the version
                // check done but versionChecked unset.
                String json = remoteConfig.getString(mainActivity.getResources().getString(R.string.key_remote_json_settings));
                JSONObject jSONObject = new JSONObject(json);
                JSONObject jSONObject2 = jSONObject.getJSONObject(mainActivity.getString(R.string.key_remote_settings_update_app));
                int i = jSONObject2.getInt(mainActivity.getString(R.string.key_remote_settings_latest_version_code));
                int i2 = jSONObject2.getInt(mainActivity.getString(R.string.key_remote_settings_force_update_if_equal_or_below_version));
                // These custom dialog fields are assigned before checkVersion is called, so they
                // are already in place when it runs.
                UpdateChecker.packageOverride = jSONObject2.getString(mainActivity.getString(R.string.key_remote_settings_package_to_update_app));
                UpdateChecker.useCustomText = jSONObject2.getBoolean("should_custom_dialog_update");
                UpdateChecker.customTitle = jSONObject2.getString("dialog_title");
                UpdateChecker.customMessage = jSONObject2.getString("dialog_msg");
                UpdateChecker.customButton = jSONObject2.getString("dialog_button");
                // On MainActivity checkVersion itself shows the update card and the forced dialog.
                mainActivity.updateChecker.checkVersion(i, i2);
                JSONObject jSONObject3 = jSONObject.getJSONObject(mainActivity.getString(R.string.key_remote_settings_admob));
                UpdateChecker.showAllFullAds = jSONObject3.getBoolean(mainActivity.getString(R.string.key_remote_settings_should_show_all_full_ad));
                UpdateChecker.showFullAdOnResult = jSONObject3.getBoolean(mainActivity.getString(R.string.key_remote_settings_should_show_full_ad_when_show_result));
                boolean showOpenAppAds = jSONObject3.getBoolean(mainActivity.getString(R.string.key_remote_settings_should_show_open_app_ads_when_start_app));
                Log.i("shouldshowopen", "" + showOpenAppAds);
                SharedPreferences.Editor edit = MainActivity.preferences.prefs.edit();
                // Only the open-app-ads flag is persisted; the two full-ad flags live in static
                // fields and last only as long as the process.
                edit.putBoolean("admob_should_show_app_open_ads", showOpenAppAds);
                edit.apply();
                // Set only after every key has been read, so true means the whole settings object
                // was applied.
                UpdateChecker.versionChecked = true;
                Log.i("shouldshowopen", "Splash remote: " + UpdateChecker.versionChecked);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public RemoteSettingsCallback(MainActivity mainActivity, RemoteConfig remoteConfig) {
        this.activity = mainActivity;
        this.configSource = remoteConfig;
    }
}
