// Stand-in for the app's backend (HttpClientManager, https://camera.example/cameraApi/...): a plain
// server on loopback, not the real backend. It keeps the members, their tokens, the SMS codes it
// sends and the devices, and answers from them in the backend's {code, msg, data}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer extends StandInServer {
    /** Members by user name (the phone number). */
    public final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    public final JsonArray deviceModels = new JsonArray();

    public BackendServer() {
        super("msg");
        on("auth/appLogin", r -> {
            JsonObject sent = r.json(), member = members.get(str(sent, "userName"));
            boolean byCode = "3".equals(str(sent, "loginType"));
            if (member == null && byCode) member = addMember(str(sent, "userName"), "");
            if (member == null) return error(500, "user not found");
            if (byCode ? !str(sent, "verifyCode").equals(codes.get(str(sent, "userName")))
                    : !str(sent, "password").equals(str(member, "password"))) {
                return error(500, byCode ? "wrong code" : "wrong password");
            }
            member.addProperty("token", "member-" + str(member, "memberUserId") + "-" + System.nanoTime());
            JsonObject data = new JsonObject(), shown = member.deepCopy();
            shown.remove("token");
            data.addProperty("token", str(member, "token"));
            data.add("memberUserId", member.get("memberUserId"));
            data.add("memberUser", shown);
            return data;
        });
        on("auth/msmVerify", r -> {
            String code = String.format("%06d", (System.nanoTime() / 1000) % 1_000_000);
            codes.put(r.query.get("mobile"), code);
            // The SMS that the phone would get.
            System.out.println("SMS to " + r.query.get("mobile") + ": " + code);
            return "";
        });
        on("auth/isLoginInvalid", r -> signedIn(r) == null ? error(401, "login invalid") : "");
        on("memberUser/getMemberUserInfo", r -> {
            JsonObject member = signedIn(r);
            return member == null ? error(401, "login invalid") : member;
        });
        on("home/listDeviceBaseModel", r -> deviceModels);
        DeviceRoutes.register(this);
        MessageRoutes.register(this);
        StoreRoutes.register(this);
        MineRoutes.register(this);
        CallRoutes.register(this);
    }

    public JsonObject addMember(String userName, String password) {
        JsonObject member = new JsonObject();
        member.addProperty("userName", userName);
        member.addProperty("nickName", userName);
        member.addProperty("password", password);
        member.addProperty("memberUserId", 100 + members.size());
        members.put(userName, member);
        return member;
    }

    /** The member whose token the request carries, or null. */
    public JsonObject signedIn(Received r) {
        String auth = r.headers.getOrDefault("authorization", "");
        for (JsonObject member : members.values()) {
            if (auth.equals("Bearer " + str(member, "token"))) return member;
        }
        return null;
    }
}
