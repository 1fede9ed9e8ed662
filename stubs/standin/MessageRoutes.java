// Part of the backend stand-in: alarm messages of the member's devices.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.imageio.ImageIO;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(BackendServer server) {
        // The devices that have messages, newest first, with their unread counts.
        server.on("deviceAlarmMessage/alarmMessageDeviceList", mine(server, (r, messages) -> {
            Map<String, JsonObject> devices = new LinkedHashMap<>();
            for (JsonObject m : messages) {
                JsonObject device = devices.computeIfAbsent(StandInServer.str(m, "deviceId"), id -> {
                    JsonObject d = new JsonObject();
                    d.add("deviceId", m.get("deviceId"));
                    d.addProperty("deviceNickName", StandInServer.str(m, "deviceNickName"));
                    d.addProperty("deviceModel", StandInServer.str(m, "deviceModel"));
                    d.addProperty("unreadCount", 0);
                    return d;
                });
                if (m.get("readStatus").getAsInt() != 1) {
                    device.addProperty("unreadCount", device.get("unreadCount").getAsInt() + 1);
                }
            }
            JsonArray list = new JsonArray();
            devices.values().forEach(list::add);
            return list;
        }));
        // One page of a device's messages of one day, optionally of one type, newest first.
        server.on("deviceAlarmMessage/list", mine(server, (r, messages) -> {
            String day = day(r.query.get("alarmTime")), type = r.query.getOrDefault("alarmType", "");
            String deviceId = r.query.getOrDefault("deviceId", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : messages) {
                if ((day == null || StandInServer.str(m, "alarmTime").startsWith(day))
                        && (type.isEmpty() || type.equals(StandInServer.str(m, "alarmType")))
                        && ("0".equals(deviceId) || deviceId.equals(StandInServer.str(m, "deviceId")))) {
                    found.add(m);
                }
            }
            int pageNum = Integer.parseInt(r.query.getOrDefault("pageNum", "1"));
            int pageSize = Integer.parseInt(r.query.getOrDefault("pageSize", "20"));
            JsonArray rows = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
                rows.add(found.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("pageNum", pageNum);
            page.addProperty("pageSize", pageSize);
            page.addProperty("pages", (found.size() + pageSize - 1) / pageSize);
            page.addProperty("hasNextPage", pageNum * pageSize < found.size());
            page.add("rows", rows);
            return page;
        }));
        server.on("deviceAlarmMessage/batchRead", byIds(server, (m, all) -> m.addProperty("readStatus", 1)));
        server.on("deviceAlarmMessage/batchDelete", byIds(server, (m, all) -> all.remove(m)));
        server.on("alarmPicture", r -> {
            for (JsonElement e : server.alarmMessages) {
                if (r.query.getOrDefault("id", "").equals(StandInServer.str(e.getAsJsonObject(), "deviceAlarmMessageId"))) {
                    return picture();
                }
            }
            return server.error(404, "no such picture");
        });
    }

    /** Stores an unread message of one of the member's devices, with its picture on this server. */
    static JsonObject add(BackendServer server, JsonObject member, long deviceId, String deviceNickName,
                          String alarmType, String alarmTime) {
        JsonObject m = new JsonObject();
        int id = 1;
        for (JsonElement e : server.alarmMessages) {
            id = Math.max(id, e.getAsJsonObject().get("deviceAlarmMessageId").getAsInt() + 1);
        }
        m.addProperty("deviceAlarmMessageId", id);
        m.add("memberUserId", member.get("memberUserId"));
        m.addProperty("userName", StandInServer.str(member, "userName"));
        m.addProperty("deviceId", deviceId);
        m.addProperty("deviceNickName", deviceNickName);
        m.addProperty("alarmType", alarmType);
        m.addProperty("alarmTime", alarmTime);
        m.addProperty("alarmPicture", server.url() + "/alarmPicture?id=" + id);
        // A camera the backend knows gives the message its number and model.
        for (JsonObject device : server.devices.values()) {
            if (StandInServer.str(device, "deviceId").equals(String.valueOf(deviceId))) {
                m.addProperty("deviceNumber", StandInServer.str(device, "deviceNumber"));
                m.addProperty("deviceModel", StandInServer.str(device, "deviceModel"));
            }
        }
        m.addProperty("readStatus", 0);
        server.alarmMessages.add(m);
        return m;
    }

    /** Answers from the signed-in member's messages, newest first; the member id sent must be theirs. */
    private static Function<StandInServer.Received, Object> mine(BackendServer server,
                                                                 BiFunction<StandInServer.Received, List<JsonObject>, Object> answer) {
        return r -> {
            JsonObject member = server.signedIn(r);
            if (member == null) return server.error(401, "login invalid");
            if (!StandInServer.str(member, "memberUserId").equals(r.query.get("memberUserId"))) {
                return server.error(500, "memberUserId is not the signed-in member");
            }
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement e : server.alarmMessages) {
                if (StandInServer.str(e.getAsJsonObject(), "memberUserId").equals(StandInServer.str(member, "memberUserId"))) {
                    messages.add(e.getAsJsonObject());
                }
            }
            messages.sort((a, b) -> StandInServer.str(b, "alarmTime").compareTo(StandInServer.str(a, "alarmTime")));
            return answer.apply(r, messages);
        };
    }

    /** Applies the change to each of the signed-in member's messages named in "5,9,". */
    private static Function<StandInServer.Received, Object> byIds(BackendServer server,
                                                                  BiConsumer<JsonObject, JsonArray> change) {
        return r -> {
            JsonObject member = server.signedIn(r);
            if (member == null) return server.error(401, "login invalid");
            List<String> ids = Arrays.asList(r.query.getOrDefault("deviceAlarmMessageIds", "").split(","));
            List<JsonElement> named = new ArrayList<>();
            for (JsonElement e : server.alarmMessages) {
                JsonObject m = e.getAsJsonObject();
                if (ids.contains(StandInServer.str(m, "deviceAlarmMessageId"))
                        && StandInServer.str(m, "memberUserId").equals(StandInServer.str(member, "memberUserId"))) {
                    named.add(m);
                }
            }
            named.forEach(m -> change.accept(m.getAsJsonObject(), server.alarmMessages));
            return "";
        };
    }

    /** "2024-3-5" or "2024-03-05" as "2024-03-05"; null for no day. */
    private static String day(String date) {
        if (date == null || date.isEmpty()) return null;
        String[] p = date.split("-");
        return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** A small JPEG standing for the camera's snapshot. */
    private static byte[] picture() {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3A6EA5));
        g.fillRect(0, 0, 160, 90);
        g.setColor(Color.WHITE);
        g.fillRect(60, 20, 40, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
