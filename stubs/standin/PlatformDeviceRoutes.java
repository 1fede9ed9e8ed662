// Part of the platform stand-in: the devices' details and capability sets, for the holders of a
// platform token.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PlatformDeviceRoutes {
    private PlatformDeviceRoutes() {
    }

    static void register(PlatformServer server) {
        // One camera under "device", unless it is offline.
        server.on("app/assign/device/getDeviceDetailInfo", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            JsonObject device = server.devices.get(StandInServer.str(r.json(), "uid"));
            if (device == null) return server.error(1002, "device not found");
            if (device.get("ddnsStatus").getAsInt() == 0) return server.error(1003, "device offline");
            JsonObject data = new JsonObject();
            data.add("device", shown(device));
            return data;
        });
        server.on("app/assign/device/getCapabilitySet", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            JsonObject device = server.devices.get(r.query.getOrDefault("uid", ""));
            if (device == null || !device.has("capabilitySet") || device.get("capabilitySet").isJsonNull()) {
                return server.error(1002, "no capability set");
            }
            return device.get("capabilitySet");
        });
        // The cameras of the uids asked for that the platform knows.
        server.on("app/assign/device/getDeviceListByUid", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            JsonArray records = new JsonArray();
            JsonObject sent = r.json();
            if (sent.has("uidList")) {
                for (JsonElement uid : sent.getAsJsonArray("uidList")) {
                    JsonObject device = server.devices.get(uid.getAsString());
                    if (device != null) records.add(shown(device));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", records.size());
            data.add("records", records);
            return data;
        });
    }

    /** The camera record without its capability set, which is asked for on its own. */
    private static JsonObject shown(JsonObject device) {
        JsonObject shown = device.deepCopy();
        shown.remove("capabilitySet");
        return shown;
    }
}
