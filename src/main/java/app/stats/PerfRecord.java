/*
 * Adds a result code and two performance counters to the StatRecord JSON, with the same null and
 * empty-string fallbacks as EventRecord.
 */
package app.stats;

import org.json.JSONException;
import org.json.JSONObject;

import logging.PushLog;

public final class PerfRecord extends StatRecord {
    public int code;
    /**
     * Both counters start at -1 and are written as -1 when never set.
     */
    public long perfCounts = -1;
    public long perfLatencies = -1;

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            if (json == null) {
                return null;
            }
            json.put("code", this.code);
            json.put("perfCounts", this.perfCounts);
            json.put("perfLatencies", this.perfLatencies);
            return json;
        } catch (JSONException e) {
            PushLog.logException(e);
            return null;
        }
    }

    @Override
    public final String toJsonString() {
        JSONObject json = toJson();
        if (json == null) {
            return "";
        }
        return json.toString();
    }
}
