// Part of the platform stand-in: the camera's online state, wake-up and the P2P lookups (the
// device's record on its ddns server, the TCP relay that serves it and the relay's address), all
// from the platform's record of the device: ddnsStatus 1 online, 2 asleep, 0 offline.
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class CameraRoutes {
    private CameraRoutes() {
    }

    static void register(PlatformServer server) {
        // Bare numbers, not envelopes. Asleep is 2, which the SDK answers by waking the camera.
        server.on("ddns/getDeviceOnlineStatus", r -> text(String.valueOf(status(server, r.query.get("uid")))));
        server.on("ddns/getWakeupStatus", r -> text(status(server, r.query.get("uid")) == 1 ? "1" : "0"));
        // A sleeping camera wakes when rung; the answer is the device's own {result, msg}.
        server.on("ddns/wakeupBell", r -> {
            JsonObject device = server.devices.get(r.query.getOrDefault("uid", ""));
            boolean woken = false;
            if (device != null) {
                synchronized (device) {
                    if (device.get("ddnsStatus").getAsInt() == 2) device.addProperty("ddnsStatus", 1);
                    woken = device.get("ddnsStatus").getAsInt() == 1;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("result", woken ? 1 : 0);
            return text(res.toString());
        });
        // The device on its ddns server; a device that never reported is unknown (result 0).
        server.on("device/info", r -> {
            JsonObject device = server.devices.get(r.query.getOrDefault("uid", "")), res = new JsonObject();
            res.addProperty("result", device == null ? 0 : 1);
            if (device != null) {
                JsonObject info = new JsonObject();
                info.addProperty("status", device.get("ddnsStatus").getAsInt());
                info.addProperty("linkTypeId", 2);
                info.addProperty("ip", "127.0.0.1");
                info.addProperty("port", port(server));
                res.add("device", info);
                JsonObject relays = new JsonObject();
                relays.addProperty("turn", "127.0.0.1:" + port(server));
                relays.addProperty("stun", "127.0.0.1:" + port(server));
                res.add("server", relays);
            }
            return text(res.toString());
        });
        // The TCP relay of a known device is this server. A port above 9999 reaches the app as an
        // offset to the relay's own answer, so that answer is lowered by the same amount.
        server.on("device/tcpserver", r -> text(server.devices.containsKey(r.query.getOrDefault("uid", ""))
                ? "{result=ok}127.0.0.1:" + port(server) : "{result=fail}"));
        server.on("device/tcpinfo", r -> text("127.0.0.1:" + (port(server) > 9999 ? 9999 : port(server))));
    }

    private static int status(PlatformServer server, String uid) {
        JsonObject device = uid == null ? null : server.devices.get(uid);
        return device == null ? 0 : device.get("ddnsStatus").getAsInt();
    }

    private static int port(PlatformServer server) {
        return Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
    }

    private static byte[] text(String body) {
        return body.getBytes(StandardCharsets.UTF_8);
    }
}
