// Stand-in for the camera platform's HTTP API (PlatformManager's host and the ddns, cloud and
// alarm hosts that it hands out): a plain server on loopback, not the real platform. It keeps
// the accounts and what callers store, and answers in the platform's {code, message, data}.
package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformServer extends StandInServer {
    /** Accounts by phone: phone, password, userId, token. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Cameras that have reported to the platform, by uid (the CameraModel keys), each with its capability set. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** What each device was told through transdata and reports back, by uid (DeviceCommandRoutes). */
    public final Map<String, JsonObject> deviceParams = new LinkedHashMap<>();
    /** Each device's preset positions, by uid (DeviceCommandRoutes). */
    public final Map<String, com.google.gson.JsonArray> presets = new LinkedHashMap<>();
    /** What each camera's SD card holds, by uid: recordings {begin, end} in unix seconds (the camera stand-in
     *  plays them; DeviceCommandRoutes answers the month query from them). */
    public final Map<String, com.google.gson.JsonArray> cardRecords = new LinkedHashMap<>();
    /** CloudRoutes: each channel's cloud clips, by uid (uid_N for a lens of a multi-lens camera): RecordFile
     *  {beginTime, endTime (ms), filePath, coverPath, serverId, type}. */
    public final Map<String, com.google.gson.JsonArray> cloudRecords = new LinkedHashMap<>();
    /** SdkRoutes: the last code sent by SMS to each phone ({code, checked}). */
    public final Map<String, JsonObject> codes = new LinkedHashMap<>();
    /** SdkRoutes: what the world outside the app makes: alarms by device uid, system messages, vehicles by vin,
     *  the cloud plans on sale, the app versions released, SIM cards by iccid (with their "vendor"). */
    public final Map<String, com.google.gson.JsonArray> alarms = new LinkedHashMap<>();
    public final com.google.gson.JsonArray systemMessages = new com.google.gson.JsonArray();
    public final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    public final com.google.gson.JsonArray cloudPackages = new com.google.gson.JsonArray();
    public final com.google.gson.JsonArray appVersions = new com.google.gson.JsonArray();
    public final Map<String, JsonObject> simCards = new LinkedHashMap<>();

    public PlatformServer() {
        super("message");
        on("login", r -> {
            JsonObject sent = r.json(), user = users.get(str(sent, "phone"));
            if (user == null || !str(sent, "password").equals(str(user, "password"))) {
                return error(1001, "wrong phone or password");
            }
            user.addProperty("token", "token-" + str(user, "userId") + "-" + System.nanoTime());
            return userData(user);
        });
        on("getUserInfo", r -> {
            for (JsonObject user : users.values()) {
                if (str(user, "token").equals(r.headers.get("token"))) return userData(user);
            }
            return error(401, "token invalid");
        });
        PlatformDeviceRoutes.register(this);
        CameraRoutes.register(this);
        DeviceCommandRoutes.register(this);
        CloudRoutes.register(this);
        SdkRoutes.register(this);
    }

    public JsonObject addUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("userId", String.valueOf(1000 + users.size()));
        users.put(phone, user);
        return user;
    }

    /** A camera the platform knows, online (ddnsStatus 1): its ddns, alarm and cloud hosts are this server. */
    public JsonObject addDevice(String uid, String model, JsonObject capabilitySet) {
        JsonObject device = new JsonObject();
        device.addProperty("id", String.valueOf(2000 + devices.size()));
        device.addProperty("uid", uid);
        device.addProperty("model", model);
        device.addProperty("ddnsStatus", 1);
        device.addProperty("ddnsHost", url());
        device.addProperty("alarmHost", url());
        device.addProperty("cloudHost", url());
        device.addProperty("capabilityKey", "key-" + uid);
        device.add("capabilitySet", capabilitySet);
        devices.put(uid, device);
        return device;
    }

    /** The account whose token the request carries, or null. */
    public JsonObject signedIn(Received r) {
        for (JsonObject user : users.values()) {
            if (user.has("token") && str(user, "token").equals(r.headers.get("token"))) return user;
        }
        return null;
    }

    private JsonObject userData(JsonObject user) {
        JsonObject shown = user.deepCopy(), data = new JsonObject();
        shown.remove("password");
        data.add("user", shown);
        return data;
    }

}
