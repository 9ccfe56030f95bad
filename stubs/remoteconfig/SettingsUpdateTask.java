// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): the task of FirebaseRemoteConfig.setConfigSettingsAsync.
package remoteconfig;

import java.util.concurrent.Callable;

/**
 * Applies settings to a Remote Config; RemoteConfigSettings keeps none, so there is nothing to do.
 */
public class SettingsUpdateTask implements Callable {

    public SettingsUpdateTask(RemoteConfig remoteConfig, RemoteConfigSettings settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
