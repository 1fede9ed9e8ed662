// Part of the platform stand-in: the SDK managers' calls (accounts, alarms, vehicles, messages, plans, ads,
// upgrades, device management) and the SIM card vendors' hosts, which the JVM's proxy selector sends here.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.tls.OkHostnameVerifier;

final class SdkRoutes {
    /** The SIM card vendors' hosts that DeviceManagerManager names. */
    static final List<String> CARD_HOSTS = Arrays.asList("wx.88iot.net", "openapi.iotpine.com", "papi.musmoon.com");

    private SdkRoutes() {
    }

    static void register(PlatformServer server) {
        AtomicInteger ids = new AtomicInteger(1);
        accounts(server);
        alarms(server);
        vehicles(server);
        leaveMessages(server, ids);
        cloudPlans(server, ids);
        adsAndUpgrades(server, ids);
        devices(server, ids);
        simCards(server);
    }

    // ---- accounts ----

    private static void accounts(PlatformServer server) {
        Random random = new Random();
        List<JsonObject> feedback = new ArrayList<>();
        // An SMS code: to a new phone to register, to a known one for a new password or a login.
        server.on("app/user/sendCode", r -> {
            String phone = r.query.getOrDefault("phone", "");
            if (server.users.containsKey(phone)) return server.error(1002, "phone already registered");
            return sendCode(server, phone, random);
        });
        server.on("sendCodeForPassword", r -> {
            String phone = r.query.getOrDefault("phone", "");
            if (!server.users.containsKey(phone)) return server.error(1004, "phone not registered");
            return sendCode(server, phone, random);
        });
        server.on("sendCodeForThird", r -> sendCode(server, r.query.getOrDefault("phone", ""), random));
        server.on("resendCode", r -> {
            String phone = r.query.getOrDefault("phone", "");
            if (!server.codes.containsKey(phone)) return server.error(1003, "no code was sent");
            return sendCode(server, phone, random);
        });
        for (String path : new String[]{"app/user/checkCode", "checkCodeForPassword", "checkCodeForThird"}) {
            server.on(path, r -> {
                JsonObject sent = r.json(), code = codeOf(server, sent);
                if (code == null) return server.error(1003, "wrong code");
                code.addProperty("checked", true);
                return null;
            });
        }
        // Registering needs the phone's code checked first; the code is used up.
        server.on("app/user/register", r -> {
            JsonObject sent = r.json();
            String phone = str(sent, "name");
            if (server.users.containsKey(phone)) return server.error(1002, "phone already registered");
            if (!checked(server, phone)) return server.error(1003, "code not checked");
            server.codes.remove(phone);
            JsonObject user = server.addUser(phone, str(sent, "password"));
            user.addProperty("email", str(sent, "email"));
            user.addProperty("regTime", System.currentTimeMillis());
            return null;
        });
        server.on("phone/login", r -> {
            JsonObject sent = r.json(), user = server.users.get(str(sent, "phone"));
            if (user == null) return server.error(1004, "phone not registered");
            if (codeOf(server, sent) == null) return server.error(1003, "wrong code");
            server.codes.remove(str(sent, "phone"));
            return signIn(user);
        });
        server.on("app/user/resetPassword", r -> {
            JsonObject sent = r.json(), user = server.users.get(str(sent, "phone"));
            if (user == null) return server.error(1004, "phone not registered");
            if (!checked(server, str(sent, "phone"))) return server.error(1003, "code not checked");
            if (!str(sent, "password").equals(str(sent, "rePassword"))) return server.error(1005, "passwords differ");
            server.codes.remove(str(sent, "phone"));
            user.addProperty("password", str(sent, "password"));
            return null;
        });
        // A new token replaces the one sent.
        server.on("refreshToken", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            newToken(me);
            JsonObject data = new JsonObject();
            data.addProperty("token", str(me, "token"));
            data.addProperty("regTime", me.has("regTime") ? me.get("regTime").getAsLong() : 0);
            return data;
        });
        server.on("loginStatus", r -> server.signedIn(r) == null ? server.error(401, "token invalid") : null);
        server.on("updateUserName", r -> mine(server, r, me -> me.addProperty("nickName", str(r.json(), "nickname"))));
        server.on("updatePassword", r -> mine(server, r, me -> me.addProperty("password", str(r.json(), "password"))));
        // A WeChat account is bound to one user at a time.
        server.on("bindWx", r -> {
            JsonObject me = server.signedIn(r), sent = r.json();
            if (me == null) return server.error(401, "token invalid");
            JsonObject holder = byWx(server, str(sent, "openId"));
            if (holder != null && holder != me) return server.error(1006, "WeChat bound to another account");
            me.addProperty("wxId", str(sent, "openId"));
            me.addProperty("isRegister", 1);
            if (!me.has("nickName")) me.addProperty("nickName", str(sent, "nickName"));
            return null;
        });
        server.on("unBindWx", r -> mine(server, r, me -> {
            me.remove("wxId");
            me.addProperty("isRegister", 0);
        }));
        server.on("wx/login", r -> {
            JsonObject user = byWx(server, str(r.json(), "openId"));
            if (user != null) return signIn(user);
            JsonObject stranger = new JsonObject(), data = new JsonObject();
            stranger.addProperty("isRegister", 0);
            data.add("user", stranger);
            return data;
        });
        // Alarm pushes to the phone's client id, on or off.
        for (String path : new String[]{"app/assign/user/online", "app/assign/user/offline"}) {
            server.on(path, r -> {
                JsonObject sent = r.json(), user = server.users.get(str(sent, "phone"));
                if (user == null || server.signedIn(r) != user) return server.error(401, "token invalid");
                user.addProperty("alarmOnline", path.endsWith("online"));
                user.addProperty("clientId", str(sent, "clientId"));
                return null;
            });
        }
        server.on("app/assign/user/feedback", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            JsonObject kept = new JsonObject();
            kept.addProperty("questions", part(r.body, "questions"));
            kept.addProperty("phone", part(r.body, "phone"));
            kept.add("files", fileNames(r.body, "files"));
            feedback.add(kept);
            return null;
        });
        server.on("selfDelete", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            server.users.remove(str(me, "phone"));
            return null;
        });
    }

    private static Object sendCode(PlatformServer server, String phone, Random random) {
        if (!phone.matches("\\d{6,15}")) return server.error(1007, "not a phone number");
        JsonObject code = new JsonObject();
        code.addProperty("code", String.valueOf(100000 + random.nextInt(900000)));
        code.addProperty("checked", false);
        server.codes.put(phone, code);
        return null;
    }

    /** The phone's code when the one sent matches it, else null. */
    private static JsonObject codeOf(PlatformServer server, JsonObject sent) {
        JsonObject code = server.codes.get(str(sent, "phone"));
        return code != null && str(code, "code").equals(str(sent, "code")) ? code : null;
    }

    private static boolean checked(PlatformServer server, String phone) {
        JsonObject code = server.codes.get(phone);
        return code != null && code.get("checked").getAsBoolean();
    }

    private static JsonObject byWx(PlatformServer server, String openId) {
        for (JsonObject user : server.users.values()) {
            if (!openId.isEmpty() && openId.equals(str(user, "wxId"))) return user;
        }
        return null;
    }

    private static void newToken(JsonObject user) {
        user.addProperty("token", "token-" + str(user, "userId") + "-" + System.nanoTime());
    }

    private static JsonObject signIn(JsonObject user) {
        newToken(user);
        JsonObject shown = user.deepCopy(), data = new JsonObject();
        shown.remove("password");
        data.add("user", shown);
        return data;
    }

    /** Runs change on the signed-in user; an answer without data, or 401. */
    private static Object mine(PlatformServer server, StandInServer.Received r, java.util.function.Consumer<JsonObject> change) {
        JsonObject me = server.signedIn(r);
        if (me == null) return server.error(401, "token invalid");
        change.accept(me);
        return null;
    }

    // ---- alarm messages (alarm host) and system messages ----

    private static void alarms(PlatformServer server) {
        // Before: the newest first, within (startTime, endTime]; after: the oldest first, past startTime.
        server.on("alarm/getBatchBeforeTime", r -> batch(server, r, num(r.query.get("startTime")),
                num(r.query.get("endTime")), false));
        server.on("alarm/getBatchAfterTime", r -> batch(server, r, num(r.query.get("startTime")), Long.MAX_VALUE, true));
        server.on("alarm/deleteAlarmMsgById", r -> eachAlarm(server, r, (list, m) -> list.remove(m), true));
        server.on("alarm/updateAlarmMsgById", r -> eachAlarm(server, r, (list, m) -> m.addProperty("flagRead", 1), true));
        server.on("alarm/deleteAlarmMsgByUid", r -> eachAlarm(server, r, (list, m) -> list.remove(m), false));
        server.on("alarm/updateAlarmMsgByUid", r -> eachAlarm(server, r, (list, m) -> m.addProperty("flagRead", 1), false));
        server.on("getSystemMessage", r -> {
            JsonObject sent = r.json(), data = new JsonObject();
            int size = sent.get("pageSize").getAsInt(), from = (Math.max(sent.get("pageId").getAsInt(), 1) - 1) * size;
            JsonArray page = new JsonArray();
            synchronized (server.systemMessages) {
                for (int i = from; i < Math.min(from + size, server.systemMessages.size()); i++) page.add(server.systemMessages.get(i));
            }
            data.add("messages", page);
            return data;
        });
        server.on("updateSystemMsgById", r -> {
            int id = r.json().get("id").getAsInt();
            synchronized (server.systemMessages) {
                for (JsonElement e : server.systemMessages) {
                    if (e.getAsJsonObject().get("id").getAsInt() == id) {
                        e.getAsJsonObject().addProperty("isRead", 1);
                        return null;
                    }
                }
            }
            return server.error(1201, "no such message");
        });
    }

    private static Object batch(PlatformServer server, StandInServer.Received r, long after, long upTo, boolean oldestFirst) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray kept = server.alarms.get(r.query.getOrDefault("uid", ""));
        if (kept != null) {
            synchronized (kept) {
                for (JsonElement e : kept) {
                    long time = num(str(e.getAsJsonObject(), "alarmTime"));
                    if (time > after && time <= upTo) found.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        found.sort((a, b) -> Long.compare(num(str(a, "alarmTime")), num(str(b, "alarmTime"))) * (oldestFirst ? 1 : -1));
        JsonArray messages = new JsonArray();
        int size = (int) num(r.query.get("pageSize"));
        for (int i = 0; i < Math.min(size, found.size()); i++) messages.add(found.get(i));
        JsonObject data = new JsonObject();
        data.add("alarmMsgs", messages);
        data.addProperty("ossPrefix", server.url() + "/oss/");
        data.addProperty("speedServer", "");
        return data;
    }

    /** Applies change to the alarms named in the body: by their id, or all of each uid. */
    private static Object eachAlarm(PlatformServer server, StandInServer.Received r,
                                    java.util.function.BiConsumer<JsonArray, JsonObject> change, boolean byId) {
        List<String> named = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) named.add(e.getAsString());
        for (Map.Entry<String, JsonArray> device : server.alarms.entrySet()) {
            synchronized (device.getValue()) {
                for (JsonElement e : copy(device.getValue())) {
                    JsonObject message = e.getAsJsonObject();
                    if (named.contains(byId ? str(message, "id") : device.getKey())) change.accept(device.getValue(), message);
                }
            }
        }
        return null;
    }

    // ---- vehicles: each user works on the vehicle last scanned ----

    private static void vehicles(PlatformServer server) {
        server.on("car/setScanKinds", r -> {
            JsonObject me = server.signedIn(r), vehicle = server.vehicles.get(str(r.json(), "vin"));
            if (me == null) return server.error(401, "token invalid");
            if (vehicle == null) return car(1101, "no such vehicle", null);
            me.addProperty("vin", str(vehicle, "vin"));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"uid", "plateNo", "vehicleBrand", "vehicleModel", "vehicleType", "deviceModel", "engineNo"}) {
                if (vehicle.has(key)) info.add(key, vehicle.get(key));
            }
            info.addProperty("bind", vehicle.has("bindUser") ? 1 : 0);
            info.addProperty("bindUser", str(vehicle, "bindUser"));
            return car(200, "success", info);
        });
        // A free vehicle is bound to the one who applies; a shared one takes applications to its owner.
        server.on("car/bindApply", r -> onVehicle(server, r, (me, vehicle) -> {
            if (!vehicle.has("bindUser")) {
                vehicle.addProperty("bindUser", str(me, "phone"));
                return car(200, "bound", null);
            }
            if (!vehicle.has("shared")) return car(1102, "bound to another user", null);
            members(vehicle, "applyUserList").add(str(me, "phone"));
            return car(200, "applied", null);
        }));
        server.on("car/getshare", r -> owned(server, r, (me, vehicle) -> {
            vehicle.addProperty("shared", true);
            return car(200, "shared", null);
        }));
        // The owner answers the oldest application.
        for (String path : new String[]{"car/bindAgree", "car/bindRefuse"}) {
            server.on(path, r -> owned(server, r, (me, vehicle) -> {
                JsonArray applying = members(vehicle, "applyUserList");
                if (applying.size() == 0) return car(1103, "no application", null);
                JsonElement phone = applying.remove(0);
                if (path.endsWith("Agree")) members(vehicle, "memberList").add(phone);
                return car(200, "success", null);
            }));
        }
        server.on("car/getApplyStatus", r -> onVehicle(server, r, (me, vehicle) -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", members(vehicle, "memberList").contains(me.get("phone")) ? 1
                    : members(vehicle, "applyUserList").contains(me.get("phone")) ? 0 : 2);
            return car(200, "success", data);
        }));
        server.on("car/getvehiclebind", r -> onVehicle(server, r, (me, vehicle) -> mayUse(me, vehicle)
                ? car(200, "bound", null) : car(1104, "not bound", null)));
        server.on("car/unbind", r -> owned(server, r, (me, vehicle) -> {
            vehicle.remove("bindUser");
            vehicle.remove("shared");
            vehicle.remove("memberList");
            vehicle.remove("applyUserList");
            return car(200, "unbound", null);
        }));
        server.on("car/getInfo", r -> used(server, r, (me, vehicle) -> {
            JsonObject data = new JsonObject();
            for (String key : new String[]{"uid", "plateNo", "vehicleBrand", "deviceModel", "firmwareVersion", "iccId", "imei"}) {
                if (vehicle.has(key)) data.add(key, vehicle.get(key));
            }
            // The owner first, then those it let in.
            JsonArray memberList = new JsonArray(), phones = new JsonArray();
            phones.add(str(vehicle, "bindUser"));
            phones.addAll(members(vehicle, "memberList"));
            for (JsonElement phone : phones) {
                JsonObject member = new JsonObject();
                member.add("phone", phone);
                member.addProperty("isMe", phone.getAsString().equals(str(me, "phone")));
                memberList.add(member);
            }
            data.add("memberList", memberList);
            return car(200, "success", data);
        }));
        server.on("car/CaxcMsgList", r -> used(server, r, (me, vehicle) -> car(200, "success", messages(vehicle))));
        server.on("car/readMsg", r -> used(server, r, (me, vehicle) -> {
            for (JsonElement m : members(vehicle, "messages")) m.getAsJsonObject().addProperty("isRead", 1);
            return car(200, "success", null);
        }));
        server.on("car/allRead", r -> onMine(server, r, vehicle -> {
            for (JsonElement m : members(vehicle, "messages")) m.getAsJsonObject().addProperty("isRead", 1);
        }));
        server.on("car/unReadNum", r -> {
            JsonObject me = server.signedIn(r), data = new JsonObject();
            if (me == null) return server.error(401, "token invalid");
            int unread = 0;
            for (JsonObject vehicle : server.vehicles.values()) {
                if (mayUse(me, vehicle)) unread += messages(vehicle).get("unReadNum").getAsInt();
            }
            data.addProperty("unReadNum", unread);
            return data;
        });
        server.on("car/CaxcTravel", r -> used(server, r, (me, vehicle) -> {
            JsonObject data = new JsonObject();
            data.add("records", members(vehicle, "trips"));
            data.addProperty("total", members(vehicle, "trips").size());
            return car(200, "success", data);
        }));
        // Positions: answered for a vehicle the user may follow.
        for (String path : new String[]{"car/getRealGps", "car/getTravel", "car/getTrackBack"}) {
            server.on(path, r -> used(server, r, (me, vehicle) -> car(members(vehicle, "trips").size() > 0 ? 200 : 1105,
                    members(vehicle, "trips").size() > 0 ? "success" : "no position yet", null)));
        }
        // Records and alarm details are asked for by the vehicle's device uid.
        // The files by channel (lens), with the storage server that holds them.
        server.on("car/getRecord", r -> byDevice(server, r, vehicle -> {
            JsonObject data = new JsonObject(), files = new JsonObject();
            for (JsonElement e : members(vehicle, "records")) {
                String channel = str(e.getAsJsonObject(), "channelNo");
                if (!files.has(channel)) files.add(channel, new JsonArray());
                files.getAsJsonArray(channel).add(e);
            }
            JsonArray servers = new JsonArray();
            servers.add(CloudRoutes.storage(server));
            data.add("cloudServer", servers);
            data.add("recordFile", files);
            data.addProperty("total", members(vehicle, "records").size());
            return data;
        }));
        server.on("car/getAlarmDetail", r -> byDevice(server, r, vehicle -> {
            for (JsonElement e : members(vehicle, "alarms")) {
                if (str(e.getAsJsonObject(), "time").equals(r.query.get("time"))) return e;
            }
            return null;
        }));
    }

    private interface Answer {
        Object answer(JsonObject me, JsonObject vehicle);
    }

    /** The signed-in user's scanned vehicle. */
    private static Object onVehicle(PlatformServer server, StandInServer.Received r, Answer answer) {
        JsonObject me = server.signedIn(r);
        if (me == null) return server.error(401, "token invalid");
        JsonObject vehicle = server.vehicles.get(str(me, "vin"));
        if (vehicle == null) return car(1101, "no vehicle scanned", null);
        synchronized (vehicle) {
            return answer.answer(me, vehicle);
        }
    }

    private static Object owned(PlatformServer server, StandInServer.Received r, Answer answer) {
        return onVehicle(server, r, (me, vehicle) -> str(me, "phone").equals(str(vehicle, "bindUser"))
                ? answer.answer(me, vehicle) : car(1104, "not the owner", null));
    }

    private static Object used(PlatformServer server, StandInServer.Received r, Answer answer) {
        return onVehicle(server, r, (me, vehicle) -> mayUse(me, vehicle) ? answer.answer(me, vehicle) : car(1104, "not bound", null));
    }

    private static Object onMine(PlatformServer server, StandInServer.Received r, java.util.function.Consumer<JsonObject> change) {
        JsonObject me = server.signedIn(r);
        if (me == null) return server.error(401, "token invalid");
        for (JsonObject vehicle : server.vehicles.values()) {
            synchronized (vehicle) {
                if (mayUse(me, vehicle)) change.accept(vehicle);
            }
        }
        return car(200, "success", null);
    }

    private static Object byDevice(PlatformServer server, StandInServer.Received r, java.util.function.Function<JsonObject, JsonElement> answer) {
        JsonObject me = server.signedIn(r);
        if (me == null) return server.error(401, "token invalid");
        for (JsonObject vehicle : server.vehicles.values()) {
            if (str(vehicle, "uid").equals(r.query.get("uid")) && mayUse(me, vehicle)) {
                JsonElement data = answer.apply(vehicle);
                return data == null ? car(1106, "nothing at that time", null) : car(200, "success", data);
            }
        }
        return car(1104, "not bound", null);
    }

    private static boolean mayUse(JsonObject me, JsonObject vehicle) {
        return str(me, "phone").equals(str(vehicle, "bindUser")) || members(vehicle, "memberList").contains(me.get("phone"));
    }

    private static JsonArray members(JsonObject vehicle, String key) {
        if (!vehicle.has(key)) vehicle.add(key, new JsonArray());
        return vehicle.getAsJsonArray(key);
    }

    private static JsonObject messages(JsonObject vehicle) {
        JsonObject data = new JsonObject();
        int unread = 0;
        for (JsonElement m : members(vehicle, "messages")) {
            if (m.getAsJsonObject().has("isRead") && m.getAsJsonObject().get("isRead").getAsInt() == 1) continue;
            unread++;
        }
        data.add("records", members(vehicle, "messages"));
        data.addProperty("total", members(vehicle, "messages").size());
        data.addProperty("unReadNum", unread);
        return data;
    }

    /** The car replies' own envelope: {success, code, message, data}. */
    private static JsonObject car(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", code == 200);
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (data != null) reply.add("data", data);
        return reply;
    }

    // ---- leave a message: family members and message plans ----

    private static void leaveMessages(PlatformServer server, AtomicInteger ids) {
        Map<String, JsonArray> members = new HashMap<>(), plans = new HashMap<>();
        server.on("leaveMessage/addFamilyMember", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            String file = fileName(r.body, "file");
            if (file.isEmpty()) return server.error(1601, "a picture is needed");
            JsonObject member = new JsonObject();
            member.addProperty("id", ids.getAndIncrement());
            member.addProperty("createTime", System.currentTimeMillis());
            picture(server, member, part(r.body, "name"), file);
            list(members, me).add(member);
            return null;
        });
        server.on("leaveMessage/updateFamilyMember", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            JsonObject member = byId(list(members, me), (int) num(part(r.body, "memberId")));
            if (member == null) return server.error(1602, "no such member");
            String file = fileName(r.body, "file");
            picture(server, member, part(r.body, "name"), file.isEmpty() ? str(member, "fileName") : file);
            return null;
        });
        server.on("leaveMessage/deleteFamilyMember", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            int removed = 0;
            for (JsonElement id : JsonParser.parseString(r.body).getAsJsonArray()) {
                if (list(members, me).remove(byId(list(members, me), id.getAsInt()))) removed++;
            }
            return removed == 0 ? server.error(1602, "no such member") : null;
        });
        server.on("leaveMessage/getFamilyMemberList", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            JsonObject data = new JsonObject();
            data.add("list", list(members, me));
            return data;
        });
        server.on("leaveMessage/getCompanionList", r -> {
            JsonObject device = server.devices.get(r.query.getOrDefault("uid", "")), data = new JsonObject();
            if (device == null) return server.error(1002, "device not found");
            data.add("list", device.has("companions") ? device.get("companions") : new JsonArray());
            return data;
        });
        // A plan speaks to one of the user's family members.
        for (String path : new String[]{"leaveMessage/addMsgPlan", "leaveMessage/updateMsgPlan"}) {
            server.on(path, r -> {
                JsonObject me = server.signedIn(r), sent = r.json();
                if (me == null) return server.error(401, "token invalid");
                if (byId(list(members, me), (int) num(str(sent, "memberId"))) == null) return server.error(1602, "no such member");
                JsonObject plan;
                if (path.endsWith("addMsgPlan")) {
                    plan = new JsonObject();
                    plan.addProperty("id", ids.getAndIncrement());
                    plan.addProperty("createTime", System.currentTimeMillis());
                    plan.addProperty("userId", str(me, "userId"));
                    list(plans, me).add(plan);
                } else if ((plan = byId(list(plans, me), (int) num(str(sent, "id")))) == null) {
                    return server.error(1603, "no such plan");
                }
                for (String key : new String[]{"uid", "title", "content", "broadcastDate", "broadcastStartTime", "broadcastEndTime"}) {
                    plan.addProperty(key, str(sent, key));
                }
                plan.addProperty("memberId", (int) num(str(sent, "memberId")));
                plan.addProperty("isRepeat", str(sent, "isRepeat"));
                plan.addProperty("repeatDay", str(sent, "repeatDay"));
                plan.addProperty("modifyTime", System.currentTimeMillis());
                return null;
            });
        }
        server.on("leaveMessage/deleteMsgPlan", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            return list(plans, me).remove(byId(list(plans, me), r.json().get("msgPlanId").getAsInt())) ? null
                    : server.error(1603, "no such plan");
        });
        // A month's plans: those repeated every month, and those on a day of that month.
        server.on("leaveMessage/getMonthPlan", r -> {
            JsonObject me = server.signedIn(r), data = new JsonObject();
            if (me == null) return server.error(401, "token invalid");
            JsonArray repeated = new JsonArray(), month = new JsonArray();
            for (JsonElement e : list(plans, me)) {
                JsonObject plan = e.getAsJsonObject();
                if ("1".equals(str(plan, "isRepeat"))) repeated.add(plan);
                else if (str(plan, "broadcastDate").startsWith(month(r))) month.add(plan);
            }
            data.add("repeatList", repeated);
            data.add("monthList", month);
            return data;
        });
        // What the device has spoken that month: every plan whose day and start time have passed.
        server.on("leaveMessage/getMonthBroadcast", r -> {
            JsonObject me = server.signedIn(r), data = new JsonObject();
            if (me == null) return server.error(401, "token invalid");
            JsonArray spoken = new JsonArray();
            for (JsonElement e : list(plans, me)) {
                JsonObject plan = e.getAsJsonObject();
                String day = "1".equals(str(plan, "isRepeat"))
                        ? month(r) + String.format(Locale.US, "-%02d", (int) num(str(plan, "repeatDay"))) : str(plan, "broadcastDate");
                long at = time(day + " " + str(plan, "broadcastStartTime"));
                if (!day.startsWith(month(r)) || at < 0 || at > System.currentTimeMillis()) continue;
                JsonObject broadcast = new JsonObject();
                broadcast.addProperty("id", plan.get("id").getAsInt());
                broadcast.addProperty("uid", str(plan, "uid"));
                broadcast.addProperty("title", str(plan, "title"));
                broadcast.addProperty("content", str(plan, "content"));
                broadcast.addProperty("planId", plan.get("id").getAsInt());
                broadcast.addProperty("isBroadcast", 1);
                broadcast.addProperty("broadcastTime", at);
                spoken.add(broadcast);
            }
            data.add("list", spoken);
            return data;
        });
    }

    private static void picture(PlatformServer server, JsonObject member, String name, String file) {
        member.addProperty("name", name);
        member.addProperty("fileName", file);
        member.addProperty("path", server.url() + "/files/" + file);
        member.addProperty("modifyTime", System.currentTimeMillis());
    }

    private static JsonArray list(Map<String, JsonArray> lists, JsonObject me) {
        synchronized (lists) {
            return lists.computeIfAbsent(str(me, "userId"), k -> new JsonArray());
        }
    }

    private static String month(StandInServer.Received r) {
        return r.query.getOrDefault("year", "") + String.format(Locale.US, "-%02d", (int) num(r.query.get("month")));
    }

    // ---- cloud plans: the catalogue on sale, orders, and each device's current plan ----

    private static void cloudPlans(PlatformServer server, AtomicInteger ids) {
        JsonArray orders = new JsonArray();
        server.on("cloud/getPackageList", r -> {
            JsonObject data = new JsonObject();
            data.add("packageList", server.cloudPackages);
            return data;
        });
        server.on("cloud/checkIsCloudNew", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("isCloudNew", ordersOf(orders, r.query.get("deviceId"), o -> true).isEmpty() ? 1 : 0);
            return data;
        });
        server.on("cloud/checkTrialPackage", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("isTrial", ordersOf(orders, r.query.get("deviceId"), o -> o.get("price").getAsFloat() == 0).isEmpty() ? 1 : 0);
            return data;
        });
        // The trial is the plan on sale for nothing, once per device; it is served at once.
        server.on("cloud/orderTrialPackage", r -> {
            String uid = str(r.json(), "uid");
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            if (!server.devices.containsKey(uid)) return server.error(1002, "device not found");
            JsonObject trial = null;
            for (JsonElement e : server.cloudPackages) {
                if (e.getAsJsonObject().get("price").getAsFloat() == 0) trial = e.getAsJsonObject();
            }
            if (trial == null) return server.error(1302, "no trial on offer");
            if (!ordersOf(orders, uid, o -> o.get("price").getAsFloat() == 0).isEmpty()) return server.error(1301, "trial already used");
            JsonObject order = order(orders, ids, uid, trial, 0);
            order.addProperty("isPay", 1);
            order.addProperty("payTime", System.currentTimeMillis());
            serve(order, trial);
            return null;
        });
        // An order waits for its payment, which comes from the payment provider, not from here.
        server.on("cloud/createOrder", r -> {
            JsonObject sent = r.json(), plan = null;
            if (server.signedIn(r) == null) return server.error(401, "token invalid");
            if (!server.devices.containsKey(str(sent, "uid"))) return server.error(1002, "device not found");
            for (JsonElement e : server.cloudPackages) {
                if (e.getAsJsonObject().get("id").getAsInt() == sent.get("packageId").getAsInt()) plan = e.getAsJsonObject();
            }
            if (plan == null) return server.error(1304, "no such plan");
            JsonObject order = order(orders, ids, str(sent, "uid"), plan, sent.get("payType").getAsInt()), data = new JsonObject(),
                    params = new JsonObject();
            params.addProperty("orderId", str(order, "id"));
            params.addProperty("payType", order.get("payType").getAsInt());
            params.addProperty("price", order.get("price").getAsFloat());
            data.addProperty("price", order.get("price").getAsFloat());
            data.addProperty("orderParamsJson", params.toString());
            return data;
        });
        server.on("cloud/getOrderList", r -> {
            JsonObject sent = r.json(), data = new JsonObject();
            List<JsonObject> mine = ordersOf(orders, str(sent, "uid"), o -> true);
            int size = Math.max(sent.get("pageSize").getAsInt(), 1), from = (Math.max(sent.get("currPage").getAsInt(), 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = mine.size() - 1 - from; i >= Math.max(mine.size() - from - size, 0); i--) page.add(mine.get(i));
            data.addProperty("total", mine.size());
            data.addProperty("pages", (mine.size() + size - 1) / size);
            data.add("records", page);
            return data;
        });
        server.on("cloud/getPayResult", r -> {
            String id = str(r.json(), "orderId");
            synchronized (orders) {
                for (JsonElement e : orders) {
                    if (str(e.getAsJsonObject(), "id").equals(id)) {
                        JsonObject data = new JsonObject();
                        data.addProperty("isPay", e.getAsJsonObject().get("isPay").getAsInt());
                        return data;
                    }
                }
            }
            return server.error(1303, "no such order");
        });
        server.on("cloud/getCloudStatus", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("cloudStatus", current(server, orders, r.query.get("deviceId")) != null ? 1 : 0);
            return data;
        });
        server.on("cloud/getCurrentDevicePackage", r -> {
            JsonObject data = new JsonObject(), current = current(server, orders, r.query.get("deviceId"));
            JsonArray list = new JsonArray();
            if (current != null) list.add(current);
            data.addProperty("total", list.size());
            data.add("packageList", list);
            return data;
        });
        server.on("cloud/getDevicesPackage", r -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement uid : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject current = current(server, orders, uid.getAsString());
                if (current != null) list.add(current);
            }
            data.add("list", list);
            return data;
        });
    }

    private static JsonObject order(JsonArray orders, AtomicInteger ids, String uid, JsonObject plan, int payType) {
        JsonObject order = new JsonObject();
        order.addProperty("id", "order-" + ids.getAndIncrement());
        order.addProperty("uid", uid);
        order.add("packageId", plan.get("id"));
        order.addProperty("packageName", str(plan, "name"));
        order.addProperty("packageType", plan.has("packageType") ? plan.get("packageType").getAsInt() : 0);
        order.addProperty("type", plan.has("recordType") ? plan.get("recordType").getAsInt() : 1);
        order.addProperty("price", plan.has("autoPrice") && plan.get("autoPrice").getAsFloat() > 0
                ? plan.get("autoPrice").getAsFloat() : plan.get("price").getAsFloat());
        order.addProperty("orderTime", System.currentTimeMillis());
        order.addProperty("payType", payType);
        order.addProperty("isPay", 0);
        order.addProperty("isServe", 0);
        order.addProperty("isDelete", 0);
        synchronized (orders) {
            orders.add(order);
        }
        return order;
    }

    /** A paid order is served from now for the plan's days ("days", else a month). */
    private static void serve(JsonObject order, JsonObject plan) {
        long now = System.currentTimeMillis(), days = plan.has("days") ? plan.get("days").getAsLong() : 30;
        order.addProperty("isServe", 1);
        order.addProperty("beginTime", String.valueOf(now));
        order.addProperty("endTime", String.valueOf(now + days * 86_400_000L));
    }

    private static List<JsonObject> ordersOf(JsonArray orders, String uid, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (orders) {
            for (JsonElement e : orders) {
                if (str(e.getAsJsonObject(), "uid").equals(uid) && which.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The device's plan in service, as CurrentCloudPackageModel, or null. */
    private static JsonObject current(PlatformServer server, JsonArray orders, String uid) {
        List<JsonObject> served = ordersOf(orders, uid, o -> o.get("isPay").getAsInt() == 1 && o.get("isServe").getAsInt() == 1
                && num(str(o, "endTime")) > System.currentTimeMillis());
        if (served.isEmpty()) return null;
        JsonObject order = served.get(served.size() - 1), device = server.devices.get(uid), current = new JsonObject();
        current.addProperty("uid", uid);
        current.addProperty("deviceId", uid);
        current.addProperty("deviceName", device == null ? "" : str(device, "cameranickname"));
        current.addProperty("packageId", str(order, "packageId"));
        current.addProperty("packageName", str(order, "packageName"));
        current.addProperty("recordType", order.get("type").getAsInt());
        current.addProperty("orderEndTime", str(order, "endTime"));
        current.addProperty("orderId", str(order, "id"));
        current.addProperty("orderStatus", 1);
        current.addProperty("isOpen", true);
        return current;
    }

    // ---- ads and upgrades ----

    private static void adsAndUpgrades(PlatformServer server, AtomicInteger ids) {
        Map<String, Long> adsOffUntil = new HashMap<>();
        JsonArray incentives = new JsonArray(), reports = new JsonArray();
        // No ads (status 1) while the user has put them off, or for a device that carries none.
        server.on("ad/getAdStatus", r -> {
            JsonObject me = server.signedIn(r), device = server.devices.get(r.query.getOrDefault("uid", "")), data = new JsonObject();
            if (me == null) return server.error(401, "token invalid");
            boolean off = adsOffUntil.getOrDefault(str(me, "userId"), 0L) > System.currentTimeMillis()
                    || device != null && device.has("advert") && device.get("advert").getAsInt() == 0;
            data.addProperty("status", off ? 1 : 0);
            return data;
        });
        server.on("ad/delayAdvert", r -> {
            JsonObject me = server.signedIn(r), data = new JsonObject();
            if (me == null) return server.error(401, "token invalid");
            long second = num(r.query.get("second"));
            adsOffUntil.put(str(me, "userId"), System.currentTimeMillis() + second * 1000);
            data.addProperty("status", second > 0 ? 1 : 0);
            return data;
        });
        // The report's own answer is a bare 1.
        server.on("ad/adReport", r -> {
            JsonObject report = r.json();
            report.addProperty("uid", r.query.getOrDefault("uid", ""));
            synchronized (reports) {
                reports.add(report);
            }
            return "1".getBytes(StandardCharsets.UTF_8);
        });
        server.on("ad/reportIncentiveAd", r -> {
            JsonObject me = server.signedIn(r);
            if (me == null) return server.error(401, "token invalid");
            synchronized (incentives) {
                for (JsonElement e : incentives) {
                    if (str(e.getAsJsonObject(), "orderId").equals(r.query.get("orderId"))) return server.error(1401, "already reported");
                }
                JsonObject record = new JsonObject();
                record.addProperty("id", ids.getAndIncrement());
                record.addProperty("orderId", r.query.getOrDefault("orderId", ""));
                record.addProperty("uid", r.query.getOrDefault("uid", ""));
                record.addProperty("curTime", num(r.query.get("curTime")));
                record.addProperty("accTime", num(r.query.get("accTime")));
                record.addProperty("userId", str(me, "userId"));
                record.addProperty("username", str(me, "phone"));
                record.addProperty("gmtCreate", System.currentTimeMillis());
                incentives.add(record);
            }
            return null;
        });
        server.on("ad/getIncentiveAdReceiveList", r -> {
            JsonObject data = new JsonObject();
            JsonArray records = new JsonArray();
            long sum = 0;
            synchronized (incentives) {
                for (JsonElement e : incentives) {
                    if (!str(e.getAsJsonObject(), "uid").equals(r.query.get("uid"))) continue;
                    records.add(e);
                    sum += e.getAsJsonObject().get("accTime").getAsLong();
                }
            }
            data.add("records", records);
            data.addProperty("sumTime", sum);
            return data;
        });

        // The newest app version released for the platform (and app id) asked for.
        server.on("version/getLastedVersion", r -> latest(server, r, false));
        server.on("version/getLastedVersionWithAppId", r -> latest(server, r, true));
        // Firmware: the device's "version" and the newest for it, "updateVersion"; an update takes a second.
        server.on("upgrade/getDeviceSoftInfo", r -> firmware(server, r, device -> soft(device, 1)));
        server.on("upgrade/startDeviceUpdate", r -> firmware(server, r, device -> {
            if (str(device, "updateVersion").isEmpty() || str(device, "updateVersion").equals(str(device, "version"))) return soft(device, 2);
            device.addProperty("updateStatus", 1);
            device.addProperty("updateStarted", System.currentTimeMillis());
            return soft(device, 1);
        }));
        server.on("upgrade/getDeviceUpdateStatus", r -> firmware(server, r, device -> {
            if (device.has("updateStarted") && System.currentTimeMillis() - device.get("updateStarted").getAsLong() >= 1000) {
                device.remove("updateStarted");
                device.add("version", device.get("updateVersion"));
                device.addProperty("updateStatus", 2);
            }
            return soft(device, 1);
        }));
    }

    private static Object latest(PlatformServer server, StandInServer.Received r, boolean byApp) {
        JsonObject newest = null;
        synchronized (server.appVersions) {
            for (JsonElement e : server.appVersions) {
                JsonObject v = e.getAsJsonObject();
                if (!str(v, "appType").equals(r.query.get("appType"))) continue;
                if (byApp && !str(v, "appId").equals(r.query.get("appid"))) continue;
                if (newest == null || v.get("id").getAsInt() > newest.get("id").getAsInt()) newest = v;
            }
        }
        if (newest == null) return server.error(1501, "no version released");
        JsonObject data = new JsonObject();
        data.add("appVersion", newest);
        return data;
    }

    private static Object firmware(PlatformServer server, StandInServer.Received r, java.util.function.Function<JsonObject, JsonObject> answer) {
        JsonObject device = server.devices.get(r.query.getOrDefault("uid", ""));
        if (device == null) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("result", 0);
            return unknown;
        }
        synchronized (device) {
            return answer.apply(device);
        }
    }

    /** GetDeviceSoftInfoRes: {result, isUpdate, updateStatus, version, updateVersion}. */
    private static JsonObject soft(JsonObject device, int result) {
        JsonObject soft = new JsonObject();
        soft.addProperty("result", result);
        soft.addProperty("version", str(device, "version"));
        soft.addProperty("updateVersion", str(device, "updateVersion"));
        soft.addProperty("isUpdate", str(device, "updateVersion").isEmpty() || str(device, "updateVersion").equals(str(device, "version")) ? 0 : 1);
        soft.addProperty("updateStatus", device.has("updateStatus") ? device.get("updateStatus").getAsInt() : 0);
        return soft;
    }

    // ---- device management: binding to an account, names, sharing, push ----

    private static void devices(PlatformServer server, AtomicInteger ids) {
        // The account's own cameras, then those shared with it.
        onIfFree(server, "app/assign/device/getDeviceList", r -> {
            JsonObject me = server.signedIn(r), sent = r.json(), data = new JsonObject();
            if (me == null) return server.error(401, "token invalid");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject device : server.devices.values()) {
                JsonObject shown = device.deepCopy(), share = shareOf(device, str(me, "phone"));
                shown.remove("capabilitySet");
                shown.remove("owner");
                shown.remove("shares");
                if (str(me, "phone").equals(str(device, "owner"))) {
                    shown.addProperty("isShare", 0);
                    mine.add(shown);
                } else if (share != null) {
                    shown.addProperty("isShare", 1);
                    shown.add("purview", share.get("purview"));
                    mine.add(shown);
                }
            }
            int limit = Math.max(sent.get("limit").getAsInt(), 1), from = (Math.max(sent.get("currentPage").getAsInt(), 1) - 1) * limit;
            JsonArray records = new JsonArray();
            for (int i = from; i < Math.min(from + limit, mine.size()); i++) records.add(mine.get(i));
            data.addProperty("total", mine.size());
            data.add("records", records);
            return data;
        });
        // A camera belongs to one account; the answer names the host that tells the camera.
        onIfFree(server, "app/assign/device/bindDevice", r -> onDevice(server, r, str(r.json(), "uid"), (me, device) -> {
            if (device.has("owner") && !str(device, "owner").equals(str(me, "phone"))) return server.error(1701, "bound to another account");
            device.addProperty("owner", str(me, "phone"));
            JsonObject data = new JsonObject();
            data.addProperty("uuid", str(device, "uid"));
            data.addProperty("defaultName", str(device, "model"));
            data.addProperty("wanip", str(device, "ddnsHost"));
            return data;
        }));
        // The owner lets the camera go with its shares; a sharee only leaves.
        onIfFree(server, "app/assign/device/unBindDevice", r -> onDevice(server, r, str(r.json(), "uid"), (me, device) -> {
            if (str(device, "owner").equals(str(me, "phone"))) {
                device.remove("owner");
                device.remove("shares");
            } else if (!shares(device).remove(shareOf(device, str(me, "phone")))) {
                return server.error(1702, "not bound to this account");
            }
            return null;
        }));
        onIfFree(server, "app/assign/device/updateDeviceName", r -> owner(server, r, str(r.json(), "uid"), (me, device) -> {
            device.addProperty("cameranickname", str(r.json(), "deviceName"));
            return null;
        }));
        onIfFree(server, "app/assign/device/changePushFlag", r -> onDevice(server, r, str(r.json(), "uid"), (me, device) -> {
            device.addProperty("push_flag", r.json().get("flag").getAsInt());
            return null;
        }));
        onIfFree(server, "app/assign/device/getPushFlag", r -> onDevice(server, r, r.query.getOrDefault("uid", ""), (me, device) -> {
            JsonObject data = new JsonObject();
            data.addProperty("push_flag", device.has("push_flag") ? device.get("push_flag").getAsInt() : 1);
            data.addProperty("flag_end_time", 0);
            return data;
        }));
        onIfFree(server, "app/assign/device/getBindDeviceInfo", r -> onDevice(server, r, r.query.getOrDefault("uid", ""), (me, device) -> {
            JsonObject data = new JsonObject();
            data.addProperty("uid", str(device, "uid"));
            data.addProperty("modelName", str(device, "model"));
            data.addProperty("cameraType", str(device, "cameraType"));
            data.add("ddnsStatus", device.get("ddnsStatus"));
            return data;
        }));
        // Shares go to registered accounts other than the owner's.
        for (String path : new String[]{"app/assign/device/share", "app/assign/device/shareByQr"}) {
            onIfFree(server, path, r -> owner(server, r, str(r.json(), "uid"), (me, device) -> {
                JsonObject sent = r.json(), sharee = server.users.get(str(sent, "phone"));
                if (sharee == null) return server.error(1004, "phone not registered");
                if (sharee == me) return server.error(1703, "cannot share with yourself");
                JsonObject share = shareOf(device, str(sent, "phone"));
                if (share == null) {
                    share = new JsonObject();
                    share.addProperty("id", String.valueOf(ids.getAndIncrement()));
                    share.addProperty("phone", str(sent, "phone"));
                    share.addProperty("userId", str(sharee, "userId"));
                    shares(device).add(share);
                }
                share.addProperty("remarkName", str(sent, "remark"));
                share.addProperty("purview", (int) num(str(sent, "permission")));
                return null;
            }));
        }
        onIfFree(server, "app/assign/device/shareUpdate", r -> owner(server, r, str(r.json(), "uid"), (me, device) -> {
            for (JsonElement e : shares(device)) {
                JsonObject share = e.getAsJsonObject();
                if (!str(share, "userId").equals(str(r.json(), "userId"))) continue;
                share.addProperty("remarkName", str(r.json(), "remark"));
                share.addProperty("purview", r.json().get("permission").getAsInt());
                return null;
            }
            return server.error(1704, "no such share");
        }));
        onIfFree(server, "app/assign/device/shareDelete", r -> owner(server, r, str(r.json(), "uid"), (me, device) -> {
            for (JsonElement e : shares(device)) {
                if (str(e.getAsJsonObject(), "id").equals(str(r.json(), "shareId"))) {
                    shares(device).remove(e);
                    return null;
                }
            }
            return server.error(1704, "no such share");
        }));
        onIfFree(server, "app/assign/device/getSharedList", r -> owner(server, r, r.query.getOrDefault("uid", ""), (me, device) -> {
            JsonObject data = new JsonObject();
            data.add("list", shares(device));
            return data;
        }));
    }

    /** Registers answer unless another routes file already answers that path. */
    private static void onIfFree(PlatformServer server, String path, java.util.function.Function<StandInServer.Received, Object> answer) {
        if (!server.routes.containsKey(path)) server.on(path, answer);
    }

    private static Object onDevice(PlatformServer server, StandInServer.Received r, String uid, Answer answer) {
        JsonObject me = server.signedIn(r), device = server.devices.get(uid);
        if (me == null) return server.error(401, "token invalid");
        if (device == null) return server.error(1002, "device not found");
        synchronized (device) {
            return answer.answer(me, device);
        }
    }

    private static Object owner(PlatformServer server, StandInServer.Received r, String uid, Answer answer) {
        return onDevice(server, r, uid, (me, device) -> str(device, "owner").equals(str(me, "phone"))
                ? answer.answer(me, device) : server.error(1702, "not bound to this account"));
    }

    private static JsonArray shares(JsonObject device) {
        if (!device.has("shares")) device.add("shares", new JsonArray());
        return device.getAsJsonArray("shares");
    }

    private static JsonObject shareOf(JsonObject device, String phone) {
        for (JsonElement e : shares(device)) {
            if (str(e.getAsJsonObject(), "phone").equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- SIM cards: the platform knows each card's vendor; the vendors' hosts hold the cards ----

    private static void simCards(PlatformServer server) {
        server.on("app/assign/device/getCardOrg", r -> onCard(server, str(r.json(), "iccid"), card -> {
            JsonObject data = new JsonObject();
            data.addProperty("cardOrg", str(card, "vendor"));
            return data;
        }));
        server.on("app/assign/device/getCardInvestPath", r -> onCard(server, r.query.getOrDefault("iccid", ""), card -> {
            JsonObject org = new JsonObject(), data = new JsonObject();
            org.addProperty("name", str(card, "vendor"));
            org.addProperty("code", str(card, "vendor"));
            org.addProperty("investPath", str(card, "investPath"));
            data.add("cardOrg", org);
            return data;
        }));
        // Each vendor answers for its own cards, in its own shape ("info" of the card).
        server.on("card/getCardCustomerServiceContact", r -> vendor(r, "zhongyi", server, card -> {
            JsonObject data = new JsonObject();
            data.addProperty("contact", card.has("contacts") ? card.get("contacts").toString() : "");
            data.addProperty("agentId", card.has("agentId") ? card.get("agentId").getAsInt() : 0);
            return zhongyi(0, "success", data);
        }, zhongyi(404, "no such card", null)));
        server.on("card/getCardInfoForZhongyi", r -> vendor(r, "zhongyi", server, card -> zhongyi(0, "success", card.get("info")),
                zhongyi(404, "no such card", null)));
        server.on("card/getCardInfoForBeiwei", r -> vendor(r, "beiwei", server, card -> raw(card.getAsJsonObject("info")),
                raw(new JsonObject())));
        server.on("card/getCardInfoForMiaoyue", r -> {
            JsonObject missing = new JsonObject();
            missing.addProperty("statusCode", 404);
            missing.addProperty("content", "no such card");
            return vendor(r, "miaoyue", server, card -> {
                JsonObject reply = new JsonObject();
                reply.addProperty("statusCode", 200);
                reply.addProperty("content", "success");
                reply.add("object", card.get("info"));
                return raw(reply);
            }, raw(missing));
        });
    }

    private static Object onCard(PlatformServer server, String iccid, java.util.function.Function<JsonObject, Object> answer) {
        JsonObject card = server.simCards.get(iccid);
        return card == null ? server.error(1801, "unknown card") : answer.apply(card);
    }

    /** The card when the request came through the vendor's host and the card is that vendor's. */
    private static Object vendor(StandInServer.Received r, String vendor, PlatformServer server,
                                 java.util.function.Function<JsonObject, Object> answer, Object missing) {
        String iccid = r.query.containsKey("iccid") ? r.query.get("iccid") : str(r.json(), "iccid");
        JsonObject card = server.simCards.get(iccid);
        String host = r.headers.getOrDefault("host", "");
        return card != null && vendor.equals(str(card, "vendor")) && CARD_HOSTS.contains(host.replaceAll(":\\d+$", ""))
                ? answer.apply(card) : missing;
    }

    private static JsonObject zhongyi(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static byte[] raw(JsonObject reply) {
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Places the vendors' hosts on loopback: the JVM's proxy selector sends them to a proxy here that
     * hands plain HTTP to the server and ends HTTPS (CONNECT) with a certificate made for those names.
     * The phone's default host name check (Android's is OkHttp's) stands in for the JVM's, which
     * refuses every host.
     */
    private static ProxySelector cardHosts;

    static void placeCardHosts(PlatformServer server) throws IOException {
        SSLContext tls = cardTls();
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    Thread one = new Thread(() -> tunnel(client, server, tls), "card-host");
                    one.setDaemon(true);
                    one.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "card-hosts");
        accept.setDaemon(true);
        accept.start();
        ProxySelector before = ProxySelector.getDefault();
        cardHosts = new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (CARD_HOSTS.contains(uri.getHost())) return List.of(new Proxy(Proxy.Type.HTTP, proxy.getLocalSocketAddress()));
                return before != null ? before.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        };
        useCardHosts();
    }

    /**
     * Makes this run's proxy the JVM's again: each Robolectric sandbox has its own stand-ins, and
     * the proxy selector is one for the whole JVM.
     */
    static void useCardHosts() {
        ProxySelector.setDefault(cardHosts);
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    private static void tunnel(Socket client, PlatformServer server, SSLContext tls) {
        try (Socket from = client; Socket to = new Socket(InetAddress.getLoopbackAddress(), new URL(server.url()).getPort())) {
            String head = head(from.getInputStream());
            Socket in = from;
            if (head.startsWith("CONNECT ")) {
                from.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                from.getOutputStream().flush();
                SSLSocket ended = (SSLSocket) tls.getSocketFactory().createSocket(from, "localhost", from.getPort(), false);
                ended.setUseClientMode(false);
                ended.startHandshake();
                in = ended;
            } else {
                to.getOutputStream().write(head.getBytes(StandardCharsets.ISO_8859_1));
            }
            Socket plain = in;
            Thread back = new Thread(() -> pump(to, plain), "card-host-back");
            back.setDaemon(true);
            back.start();
            pump(plain, to);
            back.join();
        } catch (IOException | InterruptedException e) {
            // the client or the server went away
        }
    }

    /** The request head, byte by byte so that nothing after it is taken from the stream. */
    private static String head(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            head.append((char) c);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
        }
        return head.toString();
    }

    private static void pump(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // closed
        }
        try {
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // closed
        }
    }

    /** A key and certificate for the vendors' host names, made with the JDK's keytool. */
    private static SSLContext cardTls() throws IOException {
        try {
            File store = File.createTempFile("card-hosts", ".p12");
            store.delete();
            String names = "SAN=dns:" + String.join(",dns:", CARD_HOSTS);
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "card", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=card-hosts",
                    "-ext", names, "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", "standin", "-keypass", "standin").redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, "standin".toCharArray());
            }
            store.delete();
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, "standin".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            return tls;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        return StandInServer.str(o, key);
    }

    private static long num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Milliseconds of "yyyy-MM-dd HH:mm" (the seconds may follow), or -1. */
    private static long time(String text) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(text.trim());
            return date.getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    private static List<JsonElement> copy(JsonArray array) {
        List<JsonElement> copy = new ArrayList<>();
        for (JsonElement e : array) copy.add(e);
        return copy;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The text of one form field of a multipart body. */
    private static String part(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").matcher(body);
        return m.find() ? m.group(1) : "";
    }

    private static String fileName(String body, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"; filename=\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1) : "";
    }

    private static JsonArray fileNames(String body, String name) {
        JsonArray names = new JsonArray();
        Matcher m = Pattern.compile("name=\"" + name + "\"; filename=\"([^\"]*)\"").matcher(body);
        while (m.find()) names.add(m.group(1));
        return names;
    }
}
