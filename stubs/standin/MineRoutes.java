// Part of the backend stand-in: the Mine tab's pages: the dictionary (customer-service phone and
// e-mail), feedback with uploaded pictures, and the splash ad's impression and click records.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MineRoutes {
    /** Dictionary entries (dictLabel, dictValue) by key, as the backend's dictionary holds them. */
    public final Map<String, JsonArray> dicts = new LinkedHashMap<>();
    /** Feedback as sent (contactNumber, feedbackContent, picture, memberUserId). */
    public final JsonArray feedback = new JsonArray();
    /** Ad impressions (type 1) and clicks (type 2) as reported. */
    public final JsonArray adRecords = new JsonArray();
    private final BackendServer server;

    private MineRoutes(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        MineRoutes mine = new MineRoutes(server);
        server.mine = mine;
        server.on("dict/list", r -> {
            JsonArray entries = mine.dicts.get(r.query.getOrDefault("key", ""));
            return entries == null ? new JsonArray() : entries;
        });
        // Kept when it has content and its pictures are files uploaded before.
        server.on("feedback/saveFeedback", r -> {
            JsonObject member = server.signedIn(r), sent = r.json();
            if (member == null) return server.error(401, "login invalid");
            if (StandInServer.str(sent, "feedbackContent").trim().isEmpty()) return server.error(500, "content empty");
            for (String url : StandInServer.str(sent, "picture").split(",")) {
                if (!url.isEmpty() && !server.files.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
                    return server.error(500, "picture not uploaded: " + url);
                }
            }
            sent.add("memberUserId", member.get("memberUserId"));
            mine.feedback.add(sent);
            return "";
        });
        server.on("home/saveAdRecord", r -> {
            if (server.signedIn(r) == null) return server.error(401, "login invalid");
            mine.adRecords.add(r.json());
            return "";
        });
    }

    /** Sets the dictionary entry with this label under the key. */
    public void dict(String key, String label, String value) {
        JsonArray entries = dicts.computeIfAbsent(key, k -> new JsonArray());
        for (JsonElement e : entries) {
            if (label.equals(StandInServer.str(e.getAsJsonObject(), "dictLabel"))) {
                e.getAsJsonObject().addProperty("dictValue", value);
                return;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("dictLabel", label);
        entry.addProperty("dictValue", value);
        entries.add(entry);
    }
}
