// Part of the platform stand-in: the device hosts' commands (ipcTransmit, reboot), the parameters
// the devices report back, and their preset positions.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DeviceCommandRoutes {
    private DeviceCommandRoutes() {
    }

    static void register(PlatformServer server) {
        // Transdata to the device (ddns host): {"method":"set"|"get","type":K,"data":{K:value}}.
        // A set keeps each value under its key; a get answers the kept values of the keys asked.
        server.on("CGI!sendMsgCall.action", r -> {
            if (state(server, r.query.get("uid")) != 1) return unanswered(server, r.query.get("uid"));
            JsonObject device = params(server, r.query.get("uid"));
            JsonObject msg = JsonParser.parseString(r.query.get("msg")).getAsJsonObject();
            // A camera whose parameters hold "refuse" turns every setting down with a device error.
            if ("set".equals(StandInServer.str(msg, "method")) && device.has("refuse")) return reply(1, "refused", new JsonObject());
            JsonObject sent = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
            JsonObject data = new JsonObject();
            synchronized (device) {
                for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                    if ("set".equals(StandInServer.str(msg, "method"))) {
                        device.add(e.getKey(), e.getValue());
                    } else if ("queryrec_bymonth".equals(e.getKey())) {
                        data.add(e.getKey(), recordedDays(server, r.query.get("uid"), e.getValue().getAsString()));
                    } else if (device.has(e.getKey())) {
                        data.add(e.getKey(), device.get(e.getKey()));
                    }
                }
                // Formatting empties the card.
                if (sent.has("sd_format") && device.has("sd_total_size_mb")) {
                    device.add("sd_free_size_mb", device.get("sd_total_size_mb"));
                }
            }
            return reply(0, "success", data);
        });
        server.on("reboot", r -> {
            if (state(server, r.query.get("uid")) != 1) return unanswered(server, r.query.get("uid"));
            return reply(0, "success", new JsonObject());
        });
        // The device's reported parameters; composite ones go out as JSON text, as the device sends them.
        server.on("ipcTransmitForPost", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            JsonObject sent = r.json(), data = new JsonObject(), device = params(server, StandInServer.str(sent, "uid"));
            synchronized (device) {
                for (JsonElement key : sent.getAsJsonArray("paramKey")) {
                    JsonElement value = device.get(key.getAsString());
                    if (value == null) continue;
                    data.add(key.getAsString(), value.isJsonPrimitive() ? value : new com.google.gson.JsonPrimitive(value.toString()));
                }
            }
            return data;
        });

        server.on("getPresetPointList", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            JsonObject data = new JsonObject();
            data.add("records", presets(server, r.query.get("uid")));
            return data;
        });
        server.on("addPresetPoint", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            String uid = part(r.body, "imei"), name = part(r.body, "location_name");
            int index = Integer.parseInt(part(r.body, "location_index"));
            JsonArray list = presets(server, uid);
            synchronized (list) {
                JsonObject preset = find(list, index);
                if (preset == null) {
                    preset = new JsonObject();
                    preset.addProperty("id", list.size() + 1);
                    preset.addProperty("presetIndex", index);
                    preset.addProperty("isDefault", 0);
                    list.add(preset);
                }
                preset.addProperty("name", name);
                Matcher file = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(r.body);
                preset.addProperty("file", file.find() ? file.group(1) : "");
                // The picture is kept and served where picPath says.
                byte[] picture = r.file("file");
                String path = "presets/" + uid + "_" + index + ".jpg";
                server.on(path, x -> picture);
                preset.addProperty("picPath", server.url() + "/" + path);
            }
            return new JsonObject();
        });
        server.on("deletePresetPoint", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            JsonObject sent = r.json();
            JsonArray list = presets(server, StandInServer.str(sent, "uid"));
            synchronized (list) {
                JsonObject preset = find(list, sent.get("index").getAsInt());
                if (preset == null) return server.error(500, "no such preset");
                list.remove(preset);
            }
            return new JsonObject();
        });
        server.on("updatePresetPointName", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            JsonObject sent = r.json();
            JsonObject preset = find(presets(server, StandInServer.str(sent, "uid")), sent.get("index").getAsInt());
            if (preset == null) return server.error(500, "no such preset");
            preset.addProperty("name", StandInServer.str(sent, "title"));
            return new JsonObject();
        });
        server.on("updateDefaultPresetPoint", r -> {
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            JsonObject sent = r.json();
            JsonArray list = presets(server, StandInServer.str(sent, "uid"));
            int index = sent.get("index").getAsInt(), isDefault = sent.get("isDefault").getAsInt();
            if (find(list, index) == null) return server.error(500, "no such preset");
            synchronized (list) {
                // One default position at a time.
                for (JsonElement e : list) {
                    JsonObject preset = e.getAsJsonObject();
                    if (preset.get("presetIndex").getAsInt() == index) preset.addProperty("isDefault", isDefault);
                    else if (isDefault == 1) preset.addProperty("isDefault", 0);
                }
            }
            return new JsonObject();
        });
    }

    /** The device's kept parameters; a device not heard of yet reports what a fresh camera does. */
    private static JsonObject params(PlatformServer server, String uid) {
        synchronized (server.deviceParams) {
            return server.deviceParams.computeIfAbsent(uid, u -> {
                JsonObject p = new JsonObject();
                p.addProperty("dev_volume", 50);
                p.addProperty("sd_status", 1);
                p.addProperty("sd_total_size_mb", 30436);
                p.addProperty("sd_free_size_mb", 30436);
                // Alarm sound 1 at every hour of the week (7 days of 24 hours).
                JsonObject sound = new JsonObject();
                JsonArray week = new JsonArray();
                for (int day = 0; day < 7; day++) {
                    JsonArray hours = new JsonArray();
                    for (int hour = 0; hour < 24; hour++) hours.add(1);
                    week.add(hours);
                }
                sound.add("sound_alerts_time", week);
                sound.addProperty("sound_id", 1);
                p.add("sound_alerts_config", sound);
                // A screen's standby picture 0, not switched automatically (mode 1).
                JsonObject saver = new JsonObject();
                saver.addProperty("mode", 1);
                saver.addProperty("time", 900);
                saver.addProperty("id", 0);
                p.add("scrsaver_opt", saver);
                return p;
            });
        }
    }

    /** One flag per day of the month ("yyyyMM"): 1 where a recording on the device's card starts that day. */
    private static JsonArray recordedDays(PlatformServer server, String uid, String month) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4)) - 1, 1);
        int[] flags = new int[day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)];
        JsonArray card = server.cardRecords.getOrDefault(uid, new JsonArray());
        synchronized (card) {
            for (JsonElement e : card) {
                day.setTimeInMillis(e.getAsJsonObject().get("begin").getAsLong() * 1000);
                if (String.format("%04d%02d", day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1).equals(month)) {
                    flags[day.get(java.util.Calendar.DAY_OF_MONTH) - 1] = 1;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int flag : flags) list.add(flag);
        return list;
    }

    private static JsonArray presets(PlatformServer server, String uid) {
        synchronized (server.presets) {
            return server.presets.computeIfAbsent(uid, u -> new JsonArray());
        }
    }

    private static JsonObject find(JsonArray list, int index) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("presetIndex").getAsInt() == index) return e.getAsJsonObject();
        }
        return null;
    }

    /** The platform's record of the device: ddnsStatus 1 online, 2 asleep, 0 offline (or unknown). */
    private static int state(PlatformServer server, String uid) {
        JsonObject device = uid == null ? null : server.devices.get(uid);
        return device == null ? 0 : device.get("ddnsStatus").getAsInt();
    }

    /** No answer from the device: result 2 while it is asleep (waking), 0 when offline. */
    private static JsonObject unanswered(PlatformServer server, String uid) {
        JsonObject res = new JsonObject();
        res.addProperty("result", state(server, uid) == 2 ? 2 : 0);
        return res;
    }

    /** A device's answer: {result: 1 (it answered), msg: {code, message, data}}. */
    private static JsonObject reply(int code, String message, JsonObject data) {
        JsonObject msg = new JsonObject(), res = new JsonObject();
        msg.addProperty("code", code);
        msg.addProperty("message", message);
        msg.add("data", data);
        res.addProperty("result", 1);
        res.add("msg", msg);
        return res;
    }

    /** The text of one form field of a multipart body. */
    private static String part(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").matcher(body);
        return m.find() ? m.group(1) : "";
    }
}
