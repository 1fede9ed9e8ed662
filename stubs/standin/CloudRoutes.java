// Part of the platform stand-in: cloud recordings of the devices, on the cloud host it hands out.
// A day's clips of each channel come with the storage server that holds them, its details
// AES-encrypted in serverInfo as the platform sends them (with the placeholder key the SDK
// decrypts with); a month's answer flags the days that have clips. Signatures are not checked.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class CloudRoutes {
    /** The key of AesUtils2, a placeholder: the platform's own is not part of this build. */
    private static final String KEY = "YOUR_AES_KEY_16B";
    /** The one storage server, by id; presigned links point at this server under its bucket. */
    static final int SERVER_ID = 1;
    static final String BUCKET = "cloud";

    private CloudRoutes() {
    }

    static void register(PlatformServer server) {
        // uid: one camera, or its lenses "uid_0,uid_1[,uid_2]"; date yyyy-MM-dd; startTime -1 for the whole day.
        server.on("ecloud/getBatchRecordV2", r -> {
            Date day = parse("yyyy-MM-dd", r.query.get("date"));
            if (day == null) return reply(10002, "date must be yyyy-MM-dd", null);
            long from = Long.parseLong(r.query.getOrDefault("startTime", "-1"));
            JsonArray channels = new JsonArray();
            for (String uid : r.query.getOrDefault("uid", "").split(",")) {
                JsonArray clips = new JsonArray();
                for (JsonElement e : clips(server, uid)) {
                    long begin = e.getAsJsonObject().get("beginTime").getAsLong();
                    if (sameDay(begin, day) && begin > from) clips.add(e);
                }
                channels.add(clips);
            }
            JsonArray servers = new JsonArray();
            servers.add(storage(server));
            JsonObject data = new JsonObject();
            data.addProperty("type", channels.size() - 1);
            data.addProperty("serverInfo", encrypt(servers.toString()));
            data.add("recordFile", channels);
            return reply(0, "success", data);
        });
        // uid (uid_0 for a multi-lens camera), date yyyyMM: one flag per day of that month.
        server.on("ecloud/getCloudMonthRecord", r -> {
            Date month = parse("yyyyMM", r.query.get("date"));
            if (month == null) return reply(10002, "date must be yyyyMM", null);
            Calendar day = Calendar.getInstance();
            day.setTime(month);
            int[] flags = new int[day.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (JsonElement e : clips(server, r.query.getOrDefault("uid", ""))) {
                day.setTimeInMillis(e.getAsJsonObject().get("beginTime").getAsLong());
                if (new SimpleDateFormat("yyyyMM").format(day.getTime()).equals(r.query.get("date"))) {
                    flags[day.get(Calendar.DAY_OF_MONTH) - 1] = 1;
                }
            }
            JsonArray data = new JsonArray();
            for (int flag : flags) data.add(flag);
            return reply(0, "success", data);
        });
    }

    private static JsonArray clips(PlatformServer server, String uid) {
        synchronized (server.cloudRecords) {
            return server.cloudRecords.getOrDefault(uid, new JsonArray()).deepCopy();
        }
    }

    /** The storage server: S3-style, path-style links to this stand-in, signature version 1. */
    static JsonObject storage(PlatformServer server) {
        JsonObject s = new JsonObject();
        s.addProperty("cloudServerId", SERVER_ID);
        s.addProperty("serverType", 1);
        s.addProperty("endPoint", server.url().substring("http://".length()));
        s.addProperty("bucket", BUCKET);
        s.addProperty("signVersion", 1);
        s.addProperty("signRegion", "");
        s.addProperty("accessKeyId", "standin");
        s.addProperty("accessSecretKey", "standin-secret");
        s.addProperty("oosVersion", 0);
        s.addProperty("pathStyle", 1);
        s.addProperty("speedServer", "");
        return s;
    }

    private static boolean sameDay(long millis, Date day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(millis)).equals(format.format(day));
    }

    private static Date parse(String pattern, String text) {
        if (text == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return format.format(date).equals(text) ? date : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** AES/ECB/PKCS5Padding, as Base64 text. */
    private static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cloud API's own envelope: success is code 0. */
    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("message", message);
        if (data != null) res.add("data", data);
        return res;
    }
}
