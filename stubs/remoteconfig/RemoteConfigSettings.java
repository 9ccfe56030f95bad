// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), class FirebaseRemoteConfigSettings.
package remoteconfig;

/**
 * Remote Config settings. Values are read afresh at every fetch, so the minimum fetch interval
 * has nothing to limit and is not kept.
 */
public class RemoteConfigSettings {

    public RemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
        public void setMinimumFetchInterval(long seconds) {
        }
    }
}
