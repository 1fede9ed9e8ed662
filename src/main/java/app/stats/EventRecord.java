/*
 * Adds event fields to the JSON built by StatRecord and offers a string form of it.
 */
package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

import logging.PushLog;

public final class EventRecord extends StatRecord {
    public long eventTime;
    public String eventId;
    public int eventType;
    public String eventContent;

    @Override
    public final JSONObject toJson() {
        try {
            // A null base object passes through as null, and a JSONException is logged and also
            // gives null.
            JSONObject json = super.toJson();
            if (json == null) {
                return null;
            }
            json.put("eventId", this.eventId);
            json.put("eventType", this.eventType);
            json.put("eventTime", this.eventTime);
            String content = this.eventContent;
            // Null content is written as an empty string, so the key is always present in the
            // output.
            if (content == null) {
                content = "";
            }
            json.put("eventContent", content);
            return json;
        } catch (JSONException e) {
            PushLog.logException(e);
            return null;
        }
    }

    @Override
    public final String toJsonString() {
        JSONObject json = toJson();
        // A null result from toJson() becomes an empty string, so this method never returns null.
        if (json == null) {
            return "";
        }
        return json.toString();
    }
}
