// Stand-in for Firebase (com.google.firebase), class FirebaseApp.
package platform;

import java.util.Map;

import remoteconfig.RemoteConfigProvider;

/**
 * The default Firebase app, made on first use. Its components are Remote Config and ML Vision.
 */
public class AppInstance {
    private static AppInstance instance;

    public final Components components = new Components();

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            instance = new AppInstance();
        }
        return instance;
    }

    /** The app is never deleted. */
    public void checkNotDeleted() {
    }

    /** The app's components, one instance per class. */
    public static class Components {
        private final Map<Class<?>, Object> byClass = Map.of(
                RemoteConfigProvider.class, new RemoteConfigProvider(),
                v8.a_2.class, new v8.a_2());

        public <T> T get(Class<T> type) {
            return type.cast(byClass.get(type));
        }
    }
}
