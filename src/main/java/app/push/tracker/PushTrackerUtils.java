/*
 * Groups unrelated static helpers: building and holding one shared push-statistics Tracker, byte
 * and hex conversions, keyframe JSON parsing, and perspective sampling of barcode bit grids. Only
 * the tracker code shares state: trackSubject builds the tracker once through createTrackerConfig
 * and createTracker, and createTracker also publishes the tracker's emitter to ByteCodec.emitter.
 * parseKeyframes ends by passing its list to linkKeyframes, which sets each keyframe's end from
 * its successor.
 */
package app.push.tracker;

import app.util.AppPrefs;

import android.content.Context;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.adsdk.lottie.i0_2;
import com.google.zxing.NotFoundException;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.NotificationService;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.xiaomi.push.x0_2;

import app.subject.TrackerSubject;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.emitter.TrackerGroup;

import app.config.TrackerConfig;
import app.config.ByteCodec;

import app.tracker.Tracker;
import app.download.DownloadReceiver;
import app.keyframe.KeyframeContext;
import app.keyframe.KeyframeParser;
import app.animation.Keyframe;
import app.value.KeyframeValue;
import app.logging.LogLevel;
import app.log.HexLog;
import app.emitter.TrackerBuilder;
import app.options.TrackerOptions;
import app.barcode.BitMatrix;
import app.barcode.PerspectiveTransform;

public abstract class PushTrackerUtils {

    /**
     * Created at most once by trackSubject under the class lock; volatile so the unlocked first
     * null check sees a fully published instance.
     */
    public static volatile Tracker tracker;
    public static DownloadReceiver reporter;

    /**
     * The options end up with VERBOSE logging and a buffer size of 4, because the later
     * assignments overwrite the OFF and 10 set first.
     */
    public static Tracker createTracker(TrackerConfig config, Context context) {
        context.getPackageCodePath();
        TrackerOptions options = new TrackerOptions();
        options.logLevel = LogLevel.OFF;
        options.bufferSize = 10;
        TimeUnit unit = TimeUnit.SECONDS;
        options.config = config;
        options.logLevel = LogLevel.VERBOSE;
        options.bufferSize = 4;
        Tracker tracker = new Tracker(options);

        // Static shared state: each call replaces any earlier emitter with the one from the
        // tracker just built.
        ByteCodec.emitter = tracker.emitter;
        return tracker;
    }
    
    /**
     * The service doubles as the Context for config and tracker creation. When canUpload is true,
     * each call installs a fresh TrackerSubject built from AppPrefs(26), replacing any earlier
     * subject; when false the current subject is left as is.
     */
    public static void trackSubject(NotificationService service, boolean canUpload) {
        if (tracker == null) {
            synchronized (PushTrackerUtils.class) {
                // Second check under the lock, so two threads that both passed the first check
                // still build only one tracker.
                if (tracker == null) {
                    TrackerConfig config = createTrackerConfig(service);
                    tracker = createTracker(config, service);
                }
            }
        }
        DebugLogger.i("PushAndroidTracker", "can upload subject " + canUpload);
        if (canUpload) {
            AppPrefs prefs = new AppPrefs(26);
            TrackerSubject subject = new TrackerSubject(prefs);
            tracker.subject = subject;
        }
    }

    // Big-endian encoding of an int into four bytes
    public static byte[] intToBytes(int value) {
        byte[] buf = new byte[4];
        // For example 258 gives {0, 0, 1, 2}. Negative input still yields its two's-complement
        // bytes: % keeps the result congruent modulo 256 and the byte cast keeps only the low
        // eight bits, so -1 gives four 0xFF bytes.
        buf[3] = (byte) (value % 256);
        buf[2] = (byte) ((value >> 8) % 256);
        buf[1] = (byte) ((value >> 16) % 256);
        buf[0] = (byte) ((value >> 24) % 256);
        return buf;
    }

    /**
     * Uses the overseas statistics host when MzSystemUtils.isOverseas() is true. groupValue is
     * copied from group, so it must be set after group.
     */
    public static TrackerConfig createTrackerConfig(Context context) {
        String statHost = MzSystemUtils.isOverseas() ? "push-statics.in.meizu.com" : "push-statics.meizu.com";
        DebugLogger.e("QuickTracker", "current statics domain is " + statHost);
        TrackerBuilder builder = new TrackerBuilder(statHost, context);
        builder.mode = 1;
        builder.group = TrackerGroup.DefaultGroup;
        builder.groupValue = builder.group.getValue();
        builder.level = 2;
        return new TrackerConfig(builder);
    }

    /**
     * Exact, case-sensitive match against five method names; lowercase input such as "post", or
     * null, returns false.
     */
    public static boolean hasRequestBody(String str) {
        return "POST".equals(str) || "PUT".equals(str) || "PATCH".equals(str) || "PROPPATCH".equals(str) || "REPORT".equals(str);
    }

    /**
     * Emits two lowercase hex digits per byte and pads values below 16 with a leading zero. The &
     * 255 strips sign extension, so {0x0A, (byte) 0xFF} becomes "0aff". Null and empty input both
     * give an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * Reads one property object, and only its "k" member produces keyframes; every other member is
     * skipped. A string in place of the object counts as an expression: a warning goes to
     * properties.b and an empty list is returned without consuming the value.
     */
    public static ArrayList parseKeyframes(JsonReader reader, i0_2 properties, float scale, KeyframeContext keyframeContext, boolean multiDimensional) throws IOException {
        ArrayList keyframes = new ArrayList();
        if (reader.peek() == android.util.JsonToken.STRING) {
            properties.b("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals("k")) {
                if (reader.peek() == android.util.JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                    // An array that starts with a number is one value, parsed once with the reader
                    // already inside the array and the flag false. An array of other elements
                    // gives one parse per element with the flag true.
                    if (reader.peek() == android.util.JsonToken.NUMBER) {
                        keyframes.add(KeyframeParser.parse(reader, properties, scale, keyframeContext, false, multiDimensional));
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(KeyframeParser.parse(reader, properties, scale, keyframeContext, true, multiDimensional));
                        }
                    }
                    reader.endArray();
                } else {
                    // A "k" value that is not an array is parsed as a single keyframe.
                    keyframes.add(KeyframeParser.parse(reader, properties, scale, keyframeContext, false, multiDimensional));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        linkKeyframes(keyframes);
        return keyframes;
    }

    /**
     * Null is ignored, and any Throwable thrown by close, Errors included, is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    // Each keyframe ends where the next one starts; a missing end value is taken from the next start value
    public static void linkKeyframes(ArrayList list) {
        // Requires a non-empty list, because the last element is read unconditionally below.
        // Example: start frames 0, 10 and 20 give the first two keyframes end frames 10 and 20;
        // the last keeps its own end frame.
        int size = list.size();
        for (int index = 0; index < size - 1; index++) {
            Keyframe keyframeA = (Keyframe) list.get(index);
            Keyframe keyframeB = (Keyframe) list.get(index + 1);
            keyframeA.endFrame = keyframeB.startFrame;
            Object nextStart;
            if (keyframeA.endValue == null && (nextStart = keyframeB.startValue) != null) {
                keyframeA.endValue = nextStart;
                // A KeyframeValue gets update() only after its end value was filled in from its
                // successor.
                if (keyframeA instanceof KeyframeValue) {
                    ((KeyframeValue) keyframeA).update();
                }
            }
        }
        Keyframe keyframe = (Keyframe) list.get(size - 1);
        // A trailing keyframe that lacks either value is dropped, but a lone keyframe is always
        // kept.
        if ((keyframe.startValue == null || keyframe.endValue == null) && list.size() > 1) {
            list.remove(keyframe);
        }
    }

    /**
     * Parses pairs of hex digits case-insensitively after uppercasing; an odd trailing digit is
     * ignored because the length is halved. "0aff" gives {0x0A, (byte) 0xFF}: 0xF shifted left by
     * 4 is 240, and 240 XOR 15 is 255. Null, empty or any non-hex character yields an empty array.
     */
    public static byte[] hexToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        try {
            hexString = hexString.toUpperCase(Locale.ENGLISH);
        } catch (Throwable th) {
            HexLog.error("HexUtil", "hex string toUpperCase exception : " + th.getMessage());
            return new byte[0];
        }

        int length = hexString.length() / 2;
        byte[] buffer = new byte[length];
        try {
            byte[] bytes = hexString.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                int position = i * 2;
                buffer[i] = (byte) ((Byte.decode("0x" + new String(new byte[]{bytes[position]}, "UTF-8")).byteValue() << 4) ^ Byte.decode("0x" + new String(new byte[]{bytes[position + 1]}, "UTF-8")).byteValue());
            }
            return buffer;
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            HexLog.error("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Looks up android.os.Looper by reflection, so a missing class or method gives false rather
     * than an error. Returns true only when getMainLooper returns non-null.
     */
    public static boolean hasMainLooper() {
        try {
            Class cls = Class.forName("android.os.Looper");
            Method method = cls.getDeclaredMethod("getMainLooper");
            return (method.invoke(null) != null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException th) {
            return false;
        }
    }

    public static void cacheDecryptSupport(Context context) {
        // Stores true under is_xmsf_sup_decrypt in the private mipush_extra preferences when
        // x0_2.C(context) is at least 50002000, otherwise false; apply writes asynchronously.
        context.getSharedPreferences("mipush_extra", 0).edit().putBoolean("is_xmsf_sup_decrypt", x0_2.C(context) >= 50002000).apply();
    }

    /**
     * Builds a dimensionX by dimensionY grid one row at a time by sampling image at the
     * transformed centre of each cell. Example: with dimensionX 3, row r holds points (0.5,
     * r+0.5), (1.5, r+0.5) and (2.5, r+0.5); under the identity transform (a11 = a22 = a33 = 1,
     * others 0) they read pixels 0, 1 and 2 of row r.
     */
    public static BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws NotFoundException {
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix bits = new BitMatrix(dimensionX, dimensionY);
        // Each cell takes two floats, x then y, so the array is twice the column count and offsets
        // step by 2.
        int max = dimensionX * 2;
        float[] points = new float[max];
        for (int row = 0; row < dimensionY; row++) {
            float rowValue = row;
            float rowCenter = rowValue + 0.5f;
            for (int x = 0; x < max; x += 2) {
                float column = x / 2;
                points[x] = column + 0.5f;
                points[x + 1] = rowCenter;
            }
            // Map the sample points through the perspective transform
            for (int offset = 0; offset < max - 1; offset += 2) {
                float px = points[offset];
                float py = points[offset + 1];
                // Projective mapping: x' = (a11 x + a21 y + a31) / w and y' = (a12 x + a22 y +
                // a32) / w, where w = a13 x + a23 y + a33.
                float denominator = transform.a13 * px + transform.a23 * py + transform.a33;
                points[offset] = (transform.a11 * px + transform.a21 * py + transform.a31) / denominator;
                points[offset + 1] = (transform.a12 * px + transform.a22 * py + transform.a32) / denominator;
            }
            int width = image.width;
            int height = image.height;
            // Pull points lying one pixel outside the image back onto its edge, first from the start of the row
            boolean nudged = true;
            int offset = 0;
            while (true) {
                // The scan stops after the first point that needed no correction on either axis,
                // so only a leading run of edge points is adjusted.
                if (offset >= max - 1 || !nudged) {
                    break;
                }
                int pointX = (int) points[offset];
                int yIndex = offset + 1;
                int pointY = (int) points[yIndex];
                // Only coordinates one step outside are tolerated. The (int) cast truncates toward
                // zero, so any value above -1.0 already lands on 0.
                if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (pointX == -1) {
                    points[offset] = 0.0f;
                } else if (pointX == width) {
                    points[offset] = width - 1;
                } else {
                    nudged = false;
                }
                if (pointY == -1) {
                    points[yIndex] = 0.0f;
                    nudged = true;
                } else if (pointY == height) {
                    points[yIndex] = height - 1;
                    nudged = true;
                }
                offset += 2;
            }
            // Then from the end of the row
            boolean nudgedFromEnd = true;
            // Same rule applied from the last pair backwards, stopping at the first point that
            // needed no correction.
            for (int back = max - 2; back >= 0 && nudgedFromEnd; back -= 2) {
                int pointX = (int) points[back];
                int yIndex = back + 1;
                int pointY = (int) points[yIndex];
                if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (pointX == -1) {
                    points[back] = 0.0f;
                } else if (pointX == width) {
                    points[back] = width - 1;
                } else {
                    nudgedFromEnd = false;
                }
                if (pointY == -1) {
                    points[yIndex] = 0.0f;
                    nudgedFromEnd = true;
                } else if (pointY == height) {
                    points[yIndex] = height - 1;
                    nudgedFromEnd = true;
                }
            }
            for (int x = 0; x < max; x += 2) {
                // Points in the middle of the row were not range-checked, so an index outside the
                // image surfaces here as NotFoundException.
                try {
                    if (image.get((int) points[x], (int) points[x + 1])) {
                        // The column is x / 2 because x and y values are interleaved.
                        bits.set(x / 2, row);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw NotFoundException.getNotFoundInstance();
                }
            }
        }
        return bits;
    }
}
