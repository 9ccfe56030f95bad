// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), class RemoteConfigComponent.
package remoteconfig;

/**
 * Holds the app's Remote Config.
 */
public class RemoteConfigProvider {
    private final RemoteConfig remoteConfig = new RemoteConfig();

    public RemoteConfig getDefault() {
        return remoteConfig;
    }
}
