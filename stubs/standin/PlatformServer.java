// Stand-in for the camera platform's HTTP API (PlatformManager's host and the ddns, cloud and
// alarm hosts that it hands out): a plain server on loopback, not the real platform. It keeps
// every request it is sent and what callers store, and answers in the platform's envelope.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class PlatformServer {

    /** One request as the server got it. */
    public static class Received {
        public String method, path;
        public Map<String, String> headers = new LinkedHashMap<>(), query = new LinkedHashMap<>();
        public String body;

        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    /** Answers by the last part of the path; the answer is the envelope's data. */
    protected final Map<String, Function<Received, Object>> routes = new LinkedHashMap<>();
    protected final Gson gson = new Gson();
    /** Accounts by phone: phone, password, userId, token. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    private HttpServer server;

    public PlatformServer() {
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

    public static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e;
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public PlatformServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public PlatformServer on(String name, Function<Received, Object> answer) {
        routes.put(name, answer);
        return this;
    }

    private void handle(HttpExchange ex) throws IOException {
        Received r = new Received();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                r.query.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(r);
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        Function<Received, Object> answer = routes.get(name);
        JsonObject envelope = new JsonObject();
        if (answer == null) {
            envelope.addProperty("code", 404);
            envelope.addProperty("message", "no such call: " + r.path);
        } else {
            Object data = answer.apply(r);
            if (data instanceof JsonObject && ((JsonObject) data).has("code")) {
                envelope = (JsonObject) data;
            } else {
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "success");
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            }
        }
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
