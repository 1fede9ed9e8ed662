// Base of the loopback stand-in servers (the platform's and the app backend's): a plain HTTP
// server that keeps every request it is sent and answers each call by the last part of its path
// inside the JSON envelope {code, <message key>, data}.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {

    /** One request as the server got it. */
    public static class Received {
        public String method, path;
        public Map<String, String> headers = new LinkedHashMap<>(), query = new LinkedHashMap<>();
        public String body;
        public byte[] raw;

        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** The bytes of the file part with this name of a multipart body (up to its boundary), or null. */
        public byte[] file(String name) {
            String type = headers.getOrDefault("content-type", "");
            String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            // One char a byte: positions in the text are positions in the bytes.
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int part = text.indexOf("name=\"" + name + "\"; filename=");
            if (part < 0) return null;
            int from = text.indexOf("\r\n\r\n", part) + 4;
            return Arrays.copyOfRange(raw, from, text.indexOf(boundary, from));
        }
    }

    public final List<Received> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Answers by the end of the path (the longest that fits); the answer is the envelope's data. */
    protected final Map<String, Function<Received, Object>> routes = new LinkedHashMap<>();
    protected final Gson gson = new Gson();
    private final String messageKey;
    private HttpServer server;

    public StandInServer(String messageKey) {
        this.messageKey = messageKey;
    }

    public StandInServer start() throws IOException {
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

    public StandInServer on(String name, Function<Received, Object> answer) {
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
        r.raw = ex.getRequestBody().readAllBytes();
        r.body = new String(r.raw, StandardCharsets.UTF_8);
        received.add(r);
        Function<Received, Object> answer = null;
        int fit = 0;
        for (Map.Entry<String, Function<Received, Object>> route : routes.entrySet()) {
            if (r.path.endsWith("/" + route.getKey()) && route.getKey().length() > fit) {
                answer = route.getValue();
                fit = route.getKey().length();
            }
        }
        JsonObject envelope = new JsonObject();
        if (answer == null) {
            envelope.addProperty("code", 404);
            envelope.addProperty(messageKey, "no such call: " + r.path);
        } else {
            Object data = answer.apply(r);
            // Bytes (a file, a picture) go out as they are, without the envelope.
            if (data instanceof byte[]) {
                String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream((byte[]) data));
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                ex.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write((byte[]) data);
                }
                return;
            }
            // A device's own reply ({result, msg}) is its whole envelope, like an error.
            if (data instanceof JsonObject && (((JsonObject) data).has("code") || ((JsonObject) data).has("result"))) {
                envelope = (JsonObject) data;
            } else {
                envelope.addProperty("code", 200);
                envelope.addProperty(messageKey, "success");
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

    public JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty(messageKey, message);
        return e;
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
