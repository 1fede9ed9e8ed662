// Part of the backend stand-in: call lists and call status, and who a device is shared with
// (the owner's list, permissions and notes, removing a member or unbinding the device). A
// device's call goes to the members it calls as an MQTT message on qsw/app/receive/pro/<id>; the
// phones' heartbeats and call status come back on qsw/app/send/dev, and the status answers follow
// them. Also the phones' push tokens (updateLoginPhoneType).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CallRoutes {
    /**
     * Calls by callId: deviceId, deviceNumber, deviceNickName, members (called), callStatus: "start"
     * while it rings, then what a phone sent ("calling", "unanswered", "end"). A call that a phone
     * placed to a device has no callId and is kept under "to:" + deviceNumber.
     */
    public final Map<String, JsonObject> calls = Collections.synchronizedMap(new LinkedHashMap<>());
    /** What the phones sent on qsw/app/send/dev, in order: heartbeats (msgType 1) and call status (2). */
    public final java.util.List<JsonObject> sent = Collections.synchronizedList(new java.util.ArrayList<>());
    /** Each member's phone as last registered (loginPhoneModel, loginPhoneType, mobileDeviceUniqueId). */
    public final Map<Long, JsonObject> phones = Collections.synchronizedMap(new LinkedHashMap<>());
    private final BackendServer server;
    private MqttClient mqtt;
    private int nextCall;

    private CallRoutes(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        CallRoutes calls = new CallRoutes(server);
        server.calls = calls;
        // Whether the phone may call the device now: code 1, else 0 and why.
        server.on("device/getCallStatus", r -> {
            if (server.signedIn(r) == null) return server.error(401, "login invalid");
            JsonObject device = server.devices.get(r.query.getOrDefault("deviceNumber", ""));
            if (device == null) return status(0, "device not found");
            return calls.inCall(BackendServer.str(device, "deviceNumber")) ? status(0, "the device is in a call") : status(1, "");
        });
        // Whether the call still rings: code 1, else 0 and why.
        server.on("device/queryDeviceCallingStatus", r -> {
            if (server.signedIn(r) == null) return server.error(401, "login invalid");
            JsonObject call = calls.calls.get(r.query.getOrDefault("callId", ""));
            if (call == null) return status(0, "no such call");
            switch (BackendServer.str(call, "callStatus")) {
                case "start":
                    return status(1, "");
                case "calling":
                    return status(0, "the call was answered");
                case "unanswered":
                    return status(0, "the call was declined");
                default:
                    return status(0, "the call has ended");
            }
        });
        server.on("home/updateLoginPhoneType", r -> {
            JsonObject member = server.signedIn(r), sent = r.json();
            if (member == null) return server.error(401, "login invalid");
            if (sent.get("memberUserId").getAsLong() != id(member)) return server.error(500, "not this member");
            calls.phones.put(id(member), sent);
            return "";
        });
        // The owner and the members the device is shared with, each with whether the device may call them.
        server.on("device/getCallList", r -> {
            JsonObject member = server.signedIn(r);
            if (member == null) return server.error(401, "login invalid");
            JsonObject device = owned(server, member, Long.parseLong(r.query.getOrDefault("deviceId", "0")));
            if (device == null) return server.error(500, "not your device");
            JsonArray list = new JsonArray();
            list.add(row(server, device, device, 1));
            for (JsonObject share : shares(server, device)) list.add(row(server, device, share, 2));
            return list;
        });
        server.on("device/setDeviceCallStatus", r -> {
            JsonObject member = server.signedIn(r);
            if (member == null) return server.error(401, "login invalid");
            JsonArray sent = JsonParser.parseString(r.body).getAsJsonArray();
            for (JsonElement e : sent) {
                JsonObject entry = binding(server, e.getAsJsonObject().get("memberUserDeviceId").getAsLong());
                if (entry == null || owner(server, entry) != id(member)) return server.error(500, "not your device");
            }
            for (JsonElement e : sent) {
                binding(server, e.getAsJsonObject().get("memberUserDeviceId").getAsLong()).add("allowCall", e.getAsJsonObject().get("allowCall"));
            }
            return "";
        });
        server.on("sharedUser/getSharedUsersList", r -> {
            JsonObject member = server.signedIn(r);
            if (member == null) return server.error(401, "login invalid");
            JsonObject device = owned(server, member, Long.parseLong(r.query.getOrDefault("deviceId", "0")));
            if (device == null) return server.error(500, "not your device");
            JsonArray list = new JsonArray();
            for (JsonObject share : shares(server, device)) list.add(row(server, device, share, 2));
            return list;
        });
        // The owner changes a member's permission (1 control, 2 view) or notes.
        server.on("sharedUser/updateSharedUserDevice", r -> {
            JsonObject member = server.signedIn(r), sent = r.json();
            if (member == null) return server.error(401, "login invalid");
            JsonObject share = binding(server, sent.get("memberUserDeviceId").getAsLong());
            if (share == null || !share.has("bindMemberUserId") || owner(server, share) != id(member)) {
                return server.error(500, "not your device");
            }
            if (sent.has("sharePermissions")) share.add("sharePermissions", sent.get("sharePermissions"));
            if (sent.has("sharedUserNotes")) share.add("sharedUserNotes", sent.get("sharedUserNotes"));
            return "";
        });
        // The owner unbinding: the device is free again and nobody keeps a share of it. Otherwise
        // the member's share goes (removed by the owner, or given up by the member).
        server.on("device/unbindingDevice", r -> {
            JsonObject member = server.signedIn(r), sent = r.json();
            if (member == null) return server.error(401, "login invalid");
            JsonObject device = device(server, sent.get("deviceId").getAsLong());
            long who = sent.get("memberUserId").getAsLong(), owner = device == null ? 0 : device.get("memberUserId").getAsLong();
            if (device == null || owner == 0) return server.error(500, "device not found");
            if (who == owner) {
                if (id(member) != owner) return server.error(500, "not your device");
                for (JsonObject share : shares(server, device)) remove(server, share);
                server.bind(device, null);
                device.remove("deviceNickName");
                device.remove("allowCall");
                device.remove("memberUserDeviceId");
                return "";
            }
            JsonObject share = null;
            for (JsonObject s : shares(server, device)) {
                if (s.get("memberUserId").getAsLong() == who) share = s;
            }
            if (share == null) return server.error(500, "not shared with this member");
            if (id(member) != owner && id(member) != who) return server.error(500, "not your device");
            remove(server, share);
            return "";
        });
        // The owner's privacy masking of the picture, kept with the time it was set.
        server.on("device/setDevicePrivacyMasking", r -> {
            JsonObject member = server.signedIn(r), sent = r.json();
            if (member == null) return server.error(401, "login invalid");
            JsonObject device = owned(server, member, sent.get("deviceId").getAsLong());
            if (device == null) return server.error(500, "not your device");
            device.add("privacyMasking", sent.get("privacyMasking"));
            device.addProperty("privacyMaskingTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return "";
        });
    }

    /** A member's binding of the device as the app lists it (bindingType 1 owner, 2 shared). */
    private static JsonObject row(BackendServer server, JsonObject device, JsonObject entry, int bindingType) {
        JsonObject row = new JsonObject(), who = member(server, entry.get("memberUserId").getAsLong());
        row.add("deviceId", device.get("deviceId"));
        row.addProperty("memberUserDeviceId", memberUserDeviceId(server, entry));
        row.add("memberUserId", entry.get("memberUserId"));
        row.addProperty("bindingType", bindingType);
        row.addProperty("allowCall", entry.has("allowCall") ? entry.get("allowCall").getAsInt() : 1);
        row.addProperty("sharePermissions", entry.has("sharePermissions") ? entry.get("sharePermissions").getAsInt() : 0);
        // A member's notes start as the member's nickname.
        row.addProperty("sharedUserNotes", entry.has("sharedUserNotes") || who == null
                ? BackendServer.str(entry, "sharedUserNotes") : BackendServer.str(who, "nickName"));
        row.addProperty("nickName", who == null ? "" : BackendServer.str(who, "nickName"));
        row.addProperty("userName", who == null ? "" : BackendServer.str(who, "userName"));
        return row;
    }

    /** The id of a member's binding of a device; a binding gets one when first listed. */
    private static long memberUserDeviceId(BackendServer server, JsonObject entry) {
        synchronized (server) {
            if (!entry.has("memberUserDeviceId")) {
                long next = 900;
                for (JsonObject e : bindings(server)) {
                    if (e.has("memberUserDeviceId")) next = Math.max(next, e.get("memberUserDeviceId").getAsLong() + 1);
                }
                entry.addProperty("memberUserDeviceId", next);
            }
            return entry.get("memberUserDeviceId").getAsLong();
        }
    }

    private static java.util.List<JsonObject> bindings(BackendServer server) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>(server.devices.values());
        for (JsonElement e : server.shares) all.add(e.getAsJsonObject());
        return all;
    }

    private static JsonObject binding(BackendServer server, long memberUserDeviceId) {
        for (JsonObject e : bindings(server)) {
            if (e.has("memberUserDeviceId") && e.get("memberUserDeviceId").getAsLong() == memberUserDeviceId) return e;
        }
        return null;
    }

    /** The owner of the device a binding belongs to. */
    private static long owner(BackendServer server, JsonObject entry) {
        if (!entry.has("bindMemberUserId")) return entry.get("memberUserId").getAsLong();
        JsonObject device = device(server, entry.get("deviceId").getAsLong());
        return device == null ? -1 : device.get("memberUserId").getAsLong();
    }

    private static java.util.List<JsonObject> shares(BackendServer server, JsonObject device) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : server.shares) {
            if (e.getAsJsonObject().get("deviceId").getAsLong() == device.get("deviceId").getAsLong()) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static void remove(BackendServer server, JsonObject share) {
        for (int i = 0; i < server.shares.size(); i++) {
            if (server.shares.get(i) == share) {
                server.shares.remove(i);
                return;
            }
        }
    }

    private static JsonObject device(BackendServer server, long deviceId) {
        for (JsonObject device : server.devices.values()) {
            if (device.get("deviceId").getAsLong() == deviceId) return device;
        }
        return null;
    }

    private static JsonObject owned(BackendServer server, JsonObject member, long deviceId) {
        JsonObject device = device(server, deviceId);
        return device != null && device.get("memberUserId").getAsLong() == id(member) ? device : null;
    }

    private static JsonObject member(BackendServer server, long memberUserId) {
        for (JsonObject m : server.members.values()) {
            if (m.get("memberUserId").getAsLong() == memberUserId) return m;
        }
        return null;
    }

    private static long id(JsonObject member) {
        return member.get("memberUserId").getAsLong();
    }

    /** A call status as the app reads it: the envelope's data is {code, msg}. */
    private static JsonObject status(int code, String msg) {
        JsonObject status = new JsonObject(), envelope = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("msg", msg);
        envelope.addProperty("code", 200);
        envelope.addProperty("msg", "success");
        envelope.add("data", status);
        return envelope;
    }

    /** Joins the broker at url (once): listens on qsw/app/send/dev. */
    public synchronized void listen(String url) throws MqttException {
        if (mqtt != null && mqtt.isConnected()) return;
        // A link that the broker dropped is made again; while it still ends the old session it may drop the new one.
        for (int attempt = 1; ; attempt++) {
            try {
                join(url);
                return;
            } catch (MqttException e) {
                if (attempt == 3) throw e;
            }
        }
    }

    private void join(String url) throws MqttException {
        mqtt = new MqttClient(url, "backend-standin", new MemoryPersistence());
        mqtt.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                received(JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject());
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        mqtt.connect(options);
        mqtt.subscribe("qsw/app/send/dev", 1);
    }

    private void received(JsonObject message) {
        sent.add(message);
        if (message.get("msgType").getAsInt() != 2) return;
        JsonObject data = message.getAsJsonObject("data");
        String callId = BackendServer.str(data, "callId"), deviceNumber = BackendServer.str(data, "deviceNumber");
        JsonObject call = calls.get(callId.isEmpty() ? "to:" + deviceNumber : callId);
        if (call == null && callId.isEmpty()) {
            call = new JsonObject();
            call.addProperty("deviceNumber", deviceNumber);
            JsonArray members = new JsonArray();
            members.add(data.get("memberUserId"));
            call.add("members", members);
            calls.put("to:" + deviceNumber, call);
        }
        if (call != null) call.add("callStatus", data.get("callStatus"));
    }

    /** Whether the device rings or is in a call. */
    private boolean inCall(String deviceNumber) {
        synchronized (calls) {
            for (JsonObject call : calls.values()) {
                String status = BackendServer.str(call, "callStatus");
                if (deviceNumber.equals(BackendServer.str(call, "deviceNumber")) && (status.equals("start") || status.equals("calling"))) return true;
            }
        }
        return false;
    }

    /**
     * The device's call button: a call to its owner and the members it is shared with, but not to
     * those whose allowCall is 0. The callId.
     */
    public String ring(String deviceNumber) throws MqttException {
        JsonObject device = server.devices.get(deviceNumber);
        if (device == null) throw new IllegalArgumentException("no device " + deviceNumber);
        JsonObject call = new JsonObject();
        call.addProperty("callId", "call-" + (++nextCall) + "-" + System.nanoTime());
        call.add("deviceId", device.get("deviceId"));
        call.addProperty("deviceNumber", deviceNumber);
        call.addProperty("deviceNickName", BackendServer.str(device, "deviceNickName"));
        call.addProperty("callStatus", "start");
        JsonArray members = new JsonArray();
        java.util.List<JsonObject> bindings = shares(server, device);
        bindings.add(0, device);
        for (JsonObject binding : bindings) {
            if (!binding.has("allowCall") || binding.get("allowCall").getAsInt() != 0) members.add(binding.get("memberUserId"));
        }
        call.add("members", members);
        calls.put(BackendServer.str(call, "callId"), call);
        signal(call, "start");
        return BackendServer.str(call, "callId");
    }

    /** The device hangs up, or stops ringing. */
    public void hangUp(String callId) throws MqttException {
        JsonObject call = calls.get(callId);
        call.addProperty("callStatus", "end");
        signal(call, "end");
    }

    private void signal(JsonObject call, String callType) throws MqttException {
        JsonObject message = new JsonObject();
        message.addProperty("callType", callType);
        for (String key : new String[]{"deviceId", "deviceNumber", "deviceNickName", "callId"}) message.add(key, call.get(key));
        for (JsonElement member : call.getAsJsonArray("members")) {
            MqttMessage out = new MqttMessage(message.toString().getBytes(StandardCharsets.UTF_8));
            out.setQos(1);
            mqtt.publish("qsw/app/receive/pro/" + member.getAsLong(), out);
        }
    }
}
