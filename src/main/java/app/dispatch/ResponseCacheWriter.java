/*
 * Receives a CacheEntry through the callback a and stores its body in the shared ResponseCache
 * under one fixed key with the current time; Q ignores its message.
 */
package app.dispatch;

import com.google.android.gms.internal.ads.iq0;
import com.google.android.gms.internal.ads.ox0;

import java.util.HashSet;

public final class ResponseCacheWriter implements iq0 {
    public final ox0 store;
    public final ResponseCache cache;
    public final String key;

    @Override
    public final void a(CacheEntry entry) {
        // A null entry leaves the cache untouched.
        if (entry == null) return;
        ResponseCache cache = this.cache;
        String key = this.key;
        ox0 store = this.store;
        String body = entry.body;
        // Locking the cache keeps put, trim and persist together, so persist works on the entries
        // as trimmed.
        synchronized (cache) {
            t3.r_2.B.j.getClass();
            Long timestamp = System.currentTimeMillis();
            CachedResponse response = new CachedResponse(timestamp, body, new HashSet());
            cache.entries.put(key, response);
            cache.trim();
            cache.persist(store);
        }
    }

    @Override
    public final void Q(String message) {}

    public ResponseCacheWriter(ox0 store, ResponseCache cache, String key) {
        this.store = store;
        this.cache = cache;
        this.key = key;
    }
}
