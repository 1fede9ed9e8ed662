package crash;

import org.json.JSONObject;

/**
 * One crash report; data is its JSON body ("crash_time" among the keys).
 */
public final class CrashRecord {
    public JSONObject data;
}
