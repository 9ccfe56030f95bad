// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), class FirebaseRemoteConfig.
package remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.Task;
import tasks.TaskRunner;

/**
 * Remote values read from a JSON file on this machine, named by the system property
 * "remoteconfig.values": one object whose members are the keys (an object or number member reads as
 * its JSON text). A fetch reads the file, and fails when the property is unset or the file
 * unreadable; activation makes the fetched values the ones getString returns ("" for a key
 * without one).
 */
public class RemoteConfig {
    public static final String VALUES_PROPERTY = "remoteconfig.values";

    public final Executor executor = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "RemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Map<String, String> active = Map.of();

    /**
     * Fetches and, unlike the real one, activates too: the file is all there is to fetch, and the
     * main screen reads what it fetched without activating it.
     */
    public Task fetch() {
        return fetchAndActivate();
    }

    public Task fetchAndActivate() {
        return TaskRunner.call(() -> {
            active = readValues();
            return true;
        }, executor);
    }

    public String getString(String key) {
        return active.getOrDefault(key, "");
    }

    private static Map<String, String> readValues() throws IOException, JSONException {
        String path = System.getProperty(VALUES_PROPERTY);
        if (path == null) {
            throw new IOException("No remote values: the system property " + VALUES_PROPERTY + " is not set");
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.get(key).toString());
        }
        return values;
    }
}
