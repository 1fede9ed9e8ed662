package app.push;

import java.util.HashMap;
import java.util.Map;

/**
 * Pending small push data by key (one per process).
 */
public final class TinyDataStore {
    private static final TinyDataStore instance = new TinyDataStore();
    public final Map<String, Object> data = new HashMap<>();

    public static TinyDataStore getInstance() {
        return instance;
    }

    public synchronized void remove(String key) {
        data.remove(key);
    }
}
