// Stand-in for the app's backend (HttpClientManager, https://camera.example/cameraApi/...): a plain
// server on loopback, not the real backend. It keeps the members, their tokens, the SMS codes it
// sends and the devices, and answers from them in the backend's {code, msg, data}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class BackendServer extends StandInServer {
    /** Members by user name (the phone number). */
    public final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    public final JsonArray deviceModels = new JsonArray();
    /** The cameras the backend knows, by device number; memberUserId is the owner (0 while unbound). */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Devices shared with members: deviceId, memberUserId (who got it), bindMemberUserId (the owner), sharePermissions. */
    public final JsonArray shares = new JsonArray();
    /** The camera platform that the backend gets the members' platform tokens from. */
    public PlatformServer platform;
    /** The latest app release that the update check reports (version, versionDesc, url, isForce), or null. */
    public JsonObject appRelease;
    /** Alarm messages of the members' devices (MessageRoutes). */
    public final JsonArray alarmMessages = new JsonArray();
    /** WeChat sign-in codes that the WeChat stand-in handed out, with the WeChat user (openId) of each. */
    public final Map<String, String> wxCodes = new LinkedHashMap<>();
    /** Uploaded files by name: the bytes of the request's file part. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Packages, coupons, orders and plans (StoreRoutes). */
    public StoreRoutes store;
    /** Dictionary, feedback and ad records (MineRoutes). */
    public MineRoutes mine;
    /** Calls, the phones' call signalling and push tokens (CallRoutes). */
    public CallRoutes calls;
    private long nextMemberId = 100;

    public BackendServer() {
        super("msg");
        // Login by password (loginType 4), by SMS code (3, a new phone becomes a member) or by
        // SMS code with a WeChat sign-in (1, which also binds that WeChat user).
        on("auth/appLogin", r -> {
            JsonObject sent = r.json();
            String phone = str(sent, "userName"), type = str(sent, "loginType");
            JsonObject member = members.get(phone);
            if ("4".equals(type)) {
                if (member == null) return error(500, "user not found");
                if (str(member, "password").isEmpty() || !str(sent, "password").equals(str(member, "password"))) {
                    return error(500, "wrong password");
                }
            } else {
                if (!useCode(phone, str(sent, "verifyCode"))) return error(500, "wrong code");
                if ("1".equals(type)) {
                    String openId = wxCodes.get(str(sent, "code"));
                    if (openId == null || !openId.equals(str(sent, "openId"))) return error(500, "wechat sign-in invalid");
                    if (wechatMember(openId) != null) return error(500, "wechat already bound");
                    if (member == null) member = addMember(phone, "");
                    bindWechat(member, openId);
                } else if (member == null) {
                    member = addMember(phone, "");
                }
            }
            return signIn(member);
        });
        // WeChat sign-in: the member bound to the WeChat user of the code, else memberUserId 0
        // with the openId and unionId to bind a phone to.
        on("auth/wxLoginQueryUsers", r -> {
            String openId = wxCodes.get(str(r.json(), "code"));
            if (openId == null) return error(500, "wechat sign-in invalid");
            JsonObject member = wechatMember(openId);
            if (member != null) return signIn(member);
            JsonObject data = new JsonObject();
            data.addProperty("memberUserId", 0);
            data.addProperty("openId", openId);
            data.addProperty("unionId", unionId(openId));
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
        on("auth/logout", r -> member(r, m -> {
            m.remove("token");
            return "";
        }));
        on("memberUser/getMemberUserInfo", r -> member(r, BackendServer::shown));
        // The fields sent (nickName, password, avatar) replace the member's.
        on("memberUser/updateMemberUser", r -> member(r, m -> {
            JsonObject sent = r.json();
            for (String key : new String[]{"nickName", "password", "avatar"}) {
                if (sent.has(key)) m.addProperty(key, str(sent, key));
            }
            return "";
        }));
        on("memberUser/updateAdStatus", r -> member(r, m -> {
            m.addProperty("adServingStatus", Integer.parseInt(r.query.get("adServingStatus")));
            return "";
        }));
        on("memberUser/recoverPassword", r -> {
            JsonObject sent = r.json(), member = members.get(str(sent, "userName"));
            if (member == null) return error(500, "user not found");
            if (!useCode(str(sent, "userName"), str(sent, "verificationCode"))) return error(500, "wrong code");
            member.addProperty("password", str(sent, "password"));
            member.remove("token");
            return "";
        });
        on("memberUser/updateMemberUserWxInfo", r -> member(r, m -> {
            String openId = wxCodes.get(r.query.get("code"));
            if (openId == null) return error(500, "wechat sign-in invalid");
            if (wechatMember(openId) != null) return error(500, "wechat already bound");
            bindWechat(m, openId);
            return "";
        }));
        on("memberUser/userUnbinding", r -> member(r, m -> {
            m.remove("openId");
            m.remove("unionId");
            m.remove("wxBindingTime");
            return "";
        }));
        on("memberUser/deregisterUser", r -> member(r, m -> {
            members.remove(str(m, "userName"));
            return null;
        }));
        // Files are kept by name and served under the url answered.
        on("file/app/upload", r -> {
            String name = "file" + files.size();
            byte[] file = r.file("file");
            if (file == null) return error(500, "no file");
            files.put(name, file);
            on("files/" + name, x -> file);
            JsonObject data = new JsonObject();
            data.addProperty("url", url() + "/files/" + name);
            return data;
        });
        on("home/listDeviceBaseModel", r -> deviceModels);
        DeviceRoutes.register(this);
        MessageRoutes.register(this);
        StoreRoutes.register(this);
        MineRoutes.register(this);
        CallRoutes.register(this);
    }

    /** A device's unread alarm message of the given type ("motionDetect", "personsDetection") and time "yyyy-MM-dd HH:mm:ss". */
    public JsonObject addAlarmMessage(JsonObject member, long deviceId, String deviceNickName, String alarmType, String alarmTime) {
        return MessageRoutes.add(this, member, deviceId, deviceNickName, alarmType, alarmTime);
    }

    public JsonObject addMember(String userName, String password) {
        JsonObject member = new JsonObject();
        member.addProperty("userName", userName);
        member.addProperty("nickName", userName);
        member.addProperty("password", password);
        member.addProperty("memberUserId", nextMemberId++);
        members.put(userName, member);
        return member;
    }

    /** A sign-in code for this WeChat user, as WeChat gives the app when the user agrees. */
    public String wechatCode(String openId) {
        String code = "wx" + System.nanoTime();
        wxCodes.put(code, openId);
        return code;
    }

    /** Whether the code is the last one sent to the phone; a code serves once. */
    private boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    /** A new token for the member, answered with the member as the app shows it. */
    private JsonObject signIn(JsonObject member) {
        member.addProperty("token", "member-" + str(member, "memberUserId") + "-" + System.nanoTime());
        JsonObject data = new JsonObject();
        data.addProperty("token", str(member, "token"));
        data.add("memberUserId", member.get("memberUserId"));
        data.add("memberUser", shown(member));
        return data;
    }

    private static JsonObject shown(JsonObject member) {
        JsonObject shown = member.deepCopy();
        shown.remove("token");
        shown.remove("password");
        return shown;
    }

    /** Answers for the signed-in member, when the memberUserId sent (if any) is that member's. */
    private Object member(Received r, Function<JsonObject, Object> answer) {
        JsonObject member = signedIn(r);
        if (member == null) return error(401, "login invalid");
        String id = r.query.containsKey("memberUserId") ? r.query.get("memberUserId") : str(r.json(), "memberUserId");
        if (!id.isEmpty() && Long.parseLong(id) != member.get("memberUserId").getAsLong()) {
            return error(500, "not this member");
        }
        return answer.apply(member);
    }

    private JsonObject wechatMember(String openId) {
        for (JsonObject member : members.values()) {
            if (openId.equals(str(member, "openId"))) return member;
        }
        return null;
    }

    private static String unionId(String openId) {
        return "union-" + openId;
    }

    private static void bindWechat(JsonObject member, String openId) {
        member.addProperty("openId", openId);
        member.addProperty("unionId", unionId(openId));
        member.addProperty("wxBindingTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
    }

    /** A camera as the factory lists it, not bound; it is online while the platform says so. */
    public JsonObject addDevice(String deviceNumber, String deviceModel, int deviceType) {
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", 500 + devices.size());
        device.addProperty("deviceNumber", deviceNumber);
        device.addProperty("deviceModel", deviceModel);
        device.addProperty("deviceName", deviceModel);
        device.addProperty("deviceType", deviceType);
        device.addProperty("internalCard", 1);
        device.addProperty("memberUserId", 0);
        devices.put(deviceNumber, device);
        return device;
    }

    /**
     * Binds the device to the member (null: unbinds it). The platform, the same service side,
     * binds it to the member's account there (the phone the app's SDK signs in with).
     */
    public void bind(JsonObject device, JsonObject member) {
        // A device that was free comes with the coupons of the catalogue.
        if (member != null && device.get("memberUserId").getAsLong() == 0) store.welcome(member, device);
        device.addProperty("memberUserId", member == null ? 0 : member.get("memberUserId").getAsLong());
        JsonObject camera = platform.devices.get(str(device, "deviceNumber"));
        if (camera == null) return;
        synchronized (camera) {
            if (member != null) {
                camera.addProperty("owner", str(member, "userName"));
            } else {
                camera.remove("owner");
                camera.remove("shares");
            }
        }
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
