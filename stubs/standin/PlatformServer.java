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

    private JsonObject userData(JsonObject user) {
        JsonObject shown = user.deepCopy(), data = new JsonObject();
        shown.remove("password");
        data.add("user", shown);
        return data;
    }

}
