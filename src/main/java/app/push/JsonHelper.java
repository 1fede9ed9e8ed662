package app.push;

import org.json.JSONObject;

import java.util.Map;

/**
 * Map to JSON for uploads.
 */
public final class JsonHelper {
    public static JSONObject toJson(Map map) {
        return new JSONObject(map);
    }
}
