// Part of the backend stand-in: the member's devices, binding, names and shares, the platform
// token the app hands to the device SDK, and the home screen's version check.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(BackendServer server) {
        // The member's own devices (bindingType 1) and those shared with the member (2).
        server.on("home/list", r -> {
            JsonObject member = server.signedIn(r);
            if (member == null) return server.error(401, "login invalid");
            long me = id(member);
            JsonArray list = new JsonArray();
            for (JsonObject device : server.devices.values()) {
                if (device.get("memberUserId").getAsLong() == me) {
                    JsonObject row = shown(server, device);
                    row.addProperty("bindingType", 1);
                    row.addProperty("bindMemberUserId", me);
                    list.add(row);
                }
            }
            for (JsonElement e : server.shares) {
                JsonObject share = e.getAsJsonObject(), device = byId(server, share.get("deviceId").getAsLong());
                if (share.get("memberUserId").getAsLong() != me || device == null) continue;
                JsonObject row = shown(server, device);
                row.addProperty("memberUserId", me);
                row.addProperty("bindingType", 2);
                row.add("bindMemberUserId", share.get("bindMemberUserId"));
                row.add("sharePermissions", share.get("sharePermissions"));
                if (share.has("deviceNickName")) row.add("deviceNickName", share.get("deviceNickName"));
                list.add(row);
            }
            return list;
        });
        // A scanned or typed device number: the camera with its model and type.
        server.on("device/scanCodeGetDeviceByDeviceNumber", r -> {
            if (server.signedIn(r) == null) return server.error(401, "login invalid");
            JsonObject device = server.devices.get(r.query.getOrDefault("deviceNumber", ""));
            return device == null ? server.error(500, "device not found") : shown(server, device);
        });
        server.on("device/bindingDevice", r -> {
            JsonObject member = server.signedIn(r), sent = r.json();
            if (member == null) return server.error(401, "login invalid");
            JsonObject device = byId(server, sent.get("deviceId").getAsLong());
            if (device == null) return server.error(500, "device not found");
            long owner = device.get("memberUserId").getAsLong();
            if (owner != 0 && owner != id(member)) return server.error(500, "device already bound by another user");
            server.bind(device, member);
            device.addProperty("bindingTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            device.add("supportCloudStorage", sent.get("supportCloudStorage"));
            device.add("supportVideo", sent.get("supportVideo"));
            return shown(server, device);
        });
        // The nickname of an own device, or the member's own name for a shared one.
        server.on("device/editDeviceInfo", r -> {
            JsonObject member = server.signedIn(r), sent = r.json();
            if (member == null) return server.error(401, "login invalid");
            JsonObject device = byId(server, sent.get("deviceId").getAsLong());
            if (device == null) return server.error(500, "device not found");
            if (device.get("memberUserId").getAsLong() == id(member)) {
                device.add("deviceNickName", sent.get("deviceNickName"));
                return shown(server, device);
            }
            JsonObject share = share(server, device, id(member));
            if (share == null) return server.error(500, "not your device");
            share.add("deviceNickName", sent.get("deviceNickName"));
            return shown(server, device);
        });
        // A share code accepted: the owner named in it must own the device.
        server.on("sharedUser/bindSharedUserDevice", r -> {
            JsonObject member = server.signedIn(r), sent = r.json();
            if (member == null) return server.error(401, "login invalid");
            JsonObject device = byId(server, sent.get("deviceId").getAsLong());
            long owner = sent.get("bindMemberUserId").getAsLong();
            if (device == null || owner == 0 || device.get("memberUserId").getAsLong() != owner) {
                return server.error(500, "the share is no longer valid");
            }
            if (owner == id(member)) return server.error(500, "this is your own device");
            JsonObject share = share(server, device, id(member));
            if (share == null) {
                share = new JsonObject();
                share.add("deviceId", device.get("deviceId"));
                share.addProperty("memberUserId", id(member));
                share.addProperty("bindMemberUserId", owner);
                server.shares.add(share);
            }
            share.add("sharePermissions", sent.get("sharePermissions"));
            return "";
        });
        // The member's token at the camera platform: its account there is made on first use.
        server.on("home/getShiYunAppToken", r -> {
            JsonObject member = server.signedIn(r);
            if (member == null) return server.error(401, "login invalid");
            String phone = BackendServer.str(member, "userName");
            JsonObject user = server.platform.users.get(phone);
            if (user == null) user = server.platform.addUser(phone, "app-" + System.nanoTime());
            if (!user.has("token") || "true".equals(r.query.get("isRefresh"))) {
                user.addProperty("token", "token-" + BackendServer.str(user, "userId") + "-" + System.nanoTime());
            }
            return BackendServer.str(user, "token");
        });
        server.on("home/updateLastLoginTime", r -> {
            JsonObject member = server.signedIn(r);
            if (member == null) return server.error(401, "login invalid");
            member.addProperty("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return "";
        });
        // The latest release (version, versionDesc, url, isForce) as JSON text, or nothing.
        server.on("home/getAndroidAppVersion", r -> server.appRelease == null ? null : server.appRelease.toString());
    }

    private static long id(JsonObject member) {
        return member.get("memberUserId").getAsLong();
    }

    private static JsonObject byId(BackendServer server, long deviceId) {
        for (JsonObject device : server.devices.values()) {
            if (device.get("deviceId").getAsLong() == deviceId) return device;
        }
        return null;
    }

    private static JsonObject share(BackendServer server, JsonObject device, long memberUserId) {
        for (JsonElement e : server.shares) {
            JsonObject share = e.getAsJsonObject();
            if (share.get("deviceId").equals(device.get("deviceId")) && share.get("memberUserId").getAsLong() == memberUserId) {
                return share;
            }
        }
        return null;
    }

    /** The device as the app gets it: online unless the platform has it offline (awake or asleep). */
    private static JsonObject shown(BackendServer server, JsonObject device) {
        JsonObject row = device.deepCopy(), camera = server.platform.devices.get(BackendServer.str(device, "deviceNumber"));
        row.addProperty("deviceOnlineStatus", camera != null && camera.get("ddnsStatus").getAsInt() != 0 ? 1 : 0);
        return row;
    }
}
