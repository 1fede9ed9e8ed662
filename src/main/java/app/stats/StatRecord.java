package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the client report records: the report type, written to JSON as "type".
 */
public abstract class StatRecord {
    public int type;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", this.type);
        return json;
    }

    public abstract String toJsonString();
}
