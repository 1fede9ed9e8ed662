package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.wheel.ArrayWheelAdapter;
import com.airbnb.lottie.value.Keyframe;
import app.callback2.RequestCallback;
import app.callback3.DispatchHandler;
import app.callback3.ResponseBody2;
import app.push.ReedSolomonEncoder;
import app.push.VivoRegIdListener;
import app.util.AppPrefs;
import app.util.Logger;
import app.util.StringUtils;
import body.HexLog;
import com.bumptech.glide.util.ByteBufferUtil;
import codec.TextEncoder;
import datamatrix.Base256Encoder;
import datamatrix.Encoder;
import datamatrix.EncoderContext;
import datamatrix.PatternEncoder;
import datamatrix.ReedSolomon;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import debug.CallLauncher;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import handlers.Handler;
import http.HttpResponse;
import http.HttpResponseBuilder;
import http.RequestInfo;
import identifier.IdentifierHelper;
import lookahead.ModeLookAhead;
import media.ByteBufferDataSource;
import media.MediaInitializer;
import net.HttpRequest;
import processing.Processor;
import providers.Provider;
import resource.ObjectFactory;
import com.bumptech.glide.load.engine.Resource;
import session.UserSession;
import wrappers.ValueWrapper;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;
import com.lanberen.qsw.App;
import com.lanberen.qsw.push.MyPush;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.push.l0_2;
import com.xiaomi.push.l3_2;

import sdk.helper.AppSdkHelper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppHelper implements RequestCallback, Writer,
        l3_2, Processor, Encoder, Provider,
        Handler, ValueWrapper, MediaInitializer, ResourceEncoder<GifDrawable>, org.greenrobot.eventbus.Logger, IPushActionListener, ICallBackResultService {

    public static AppHelper instance;

    public final int type;
    public static AppHelper cachedInstance;


    public AppHelper(int flag) {
        this.type = flag;
    }


    public static int getResourceId(Context context, String name, String type) {
        DebugLogger.i("ResourceReader", "Get resource type " + type + " " + name);
        ApplicationInfo appInfo = context.getApplicationInfo();
        return context.getResources().getIdentifier(name, type, appInfo.packageName);
    }

    public static AppHelper getInstance(Context context) {
        if (cachedInstance == null) {
            AppHelper helper = new AppHelper(1);
            context.getAssets();
            cachedInstance = helper;
        }
        return cachedInstance;
    }


    public static HttpResponse performRequest(HttpRequest httpRequest) throws IOException {
        boolean flag;
        RequestInfo info = (RequestInfo) httpRequest.info;
        String url = info.url;
        URL url1 = new URL(url);
        if (MinSdkChecker.isSupportNotificationChannel()) {
            TrafficStats.setThreadStatsTag(2006537699);
        }

        HttpURLConnection httppresponse;
        httppresponse = (HttpURLConnection) url1.openConnection();
        flag = HttpURLConnection.getFollowRedirects();
        httppresponse.setInstanceFollowRedirects(flag);
        httppresponse.setConnectTimeout(60 * 1000);
        httppresponse.setReadTimeout(60000);
        httppresponse.setUseCaches(false);
        httppresponse.setDoInput(true);

        DispatchHandler dispatchHandler = (DispatchHandler) httpRequest.headers;
        TreeSet treeset = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        String[] sets = (String[]) dispatchHandler.target;
        int i = 0;
        int j = sets.length;
        // names and values alternate, so only every second entry is a header name
        for (j /= 2; i < j; i++)
            treeset.add(sets[i * 2]);

        for (Iterator iterator = Collections.unmodifiableSet(treeset).iterator(); iterator.hasNext(); ) {
            String s1 = (String) iterator.next();
            String s2 = dispatchHandler.get2(s1);
            String debugTag = androidx.exifinterface.media.a_2.concat("current header name ", s1, " value ", s2);
            if (CallLauncher.loggingEnabled) {
                DebugLogger.i("AndroidNetworking", debugTag);
            }
            httppresponse.addRequestProperty(s1, s2);
        }

        String s = (String) httpRequest.method;
        // unknown methods fall back to GET
        int f = 0;
        if ("POST".equals(s)) {
            f = 1;
        } else
        if ("PUT".equals(s)) {
            f = 2;
        } else
        if ("DELETE".equals(s)) {
            f = 3;
        } else
        if ("HEAD".equals(s)) {
            f = 4;
        } else
        if ("PATCH".equals(s)) {
            f = 5;
        }
        if (f != 0) {
            if (f != 1) {
                if (f != 2) {
                    if (f == 3) {
                        httppresponse.setRequestMethod("DELETE");
                    } else
                    if (f == 4) {
                        httppresponse.setRequestMethod("HEAD");
                    } else {
                        if (f != 5) {
                            throw new IllegalStateException("Unknown method type.");
                        }
                        httppresponse.setRequestMethod("PATCH");
                        writeRequestBody(httppresponse, httpRequest);
                    }
                } else {
                    httppresponse.setRequestMethod("PUT");
                    writeRequestBody(httppresponse, httpRequest);
                }
            } else {
                httppresponse.setRequestMethod("POST");
                writeRequestBody(httppresponse, httpRequest);
            }
        } else {
            httppresponse.setRequestMethod("GET");
        }


        int code = httppresponse.getResponseCode();
        String message = httppresponse.getResponseMessage();
        HttpResponseBuilder builder = new HttpResponseBuilder();
        builder.code = -1;
        builder.headers = new ArrayWheelAdapter(1);
        builder.code = code;

        ArrayWheelAdapter responseHeaders = new ArrayWheelAdapter(1);
        for (Map.Entry<String, java.util.List<String>> header : httppresponse.getHeaderFields().entrySet()) {
            // the status line comes under a null name
            if (header.getKey() != null) {
                for (String value : header.getValue()) {
                    Collections.addAll(responseHeaders.items, header.getKey(), value);
                }
            }
        }

        builder.headers = responseHeaders;
        builder.message = message;
        builder.request = httpRequest;

        ResponseBody2 responseBody;
        if (!httppresponse.getDoInput()) {
            responseBody = null;
        } else {
            int k = httppresponse.getResponseCode();
            InputStream responseBodyInputStream;
            if (k >= 200 && k < 300) {
                responseBodyInputStream = httppresponse.getInputStream();
            } else {
                responseBodyInputStream = httppresponse.getErrorStream();
            }
            // an error status with no body gives no error stream, and so no body
            responseBody = responseBodyInputStream == null ? null : new ResponseBody2(okio.Okio.buffer(
                    okio.Okio.source(responseBodyInputStream)), 2);

        }

        builder.body = responseBody;
        if (builder.request == null) {
            throw new IllegalStateException("request == null");
        }
        if (builder.code < 0) {
            throw new IllegalStateException("code < 0: " + builder.code);
        }
        return new HttpResponse(builder);
    }

    public static void writeRequestBody(HttpURLConnection httppresponse, HttpRequest request) throws IOException {
        HexLog writable = (HexLog) request.body;
        if (writable != null) {
            httppresponse.setDoOutput(true);
            httppresponse.addRequestProperty("Content-Type", writable.contentType().value);

            okio.BufferedSink sink = okio.Okio.buffer(
                    okio.Okio.sink(httppresponse.getOutputStream()));

            writable.writeTo(sink);
            sink.close();
        }
    }


    @Override
    public String getOaid(Context context) {
        switch (type) {
            case 18: {
                String oaid = null;
                if (context != null) {
                    Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
                        }
                        cursor.close();
                    }
                }
                return oaid;
            }
            default: {
                String oaid = null;
                if (context != null && IdentifierHelper.providerClass != null && IdentifierHelper.provider != null) {
                    Object provider = IdentifierHelper.provider;
                    if (provider != null) {
                        Method method = IdentifierHelper.oaidMethod;
                        if (method != null) {
                            try {
                                Object result = method.invoke(provider, context);
                                if (result != null) {
                                    oaid = (String) result;
                                }
                            } catch (Exception e) {
                                Log.e("IdentifierManager", "invoke exception!", e);
                            }
                        }
                    }
                }
                return oaid;
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {}
        }
    }


    public static ResponseBody2 openConnection2(String s) throws IOException {
        URL url = new URL(s);
        HttpURLConnection httppresponse = (HttpURLConnection) url.openConnection();
        httppresponse.setRequestMethod("GET");
        httppresponse.connect();

        return new ResponseBody2(httppresponse, 0);
    }

    public static ReedSolomonEncoder findNativeLibrary(Context context, String[] apks, String libraryName,
                                                       AppSdkHelper logger) {
        String apkPath;
        int i = 0;
        String[] apkPaths = getApkPaths(context);
        for (int k = apkPaths.length; i < k; i++) {
            apkPath = apkPaths[i];
            ZipFile zipfile = null;
            int j = 0;
            // up to five attempts to open the APK
            for (; j < 5; j++) {
                try {
                    zipfile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ioexception1) {
                }
            }
            if (zipfile != null) {
                int round = 0;
                for (; round < 5; round++) {
                    for (int abiIndex = 0; abiIndex < apks.length; abiIndex++) {
                        String abi = apks[abiIndex];
                        char separator = File.separatorChar;

                        String entryPath = "lib" + separator + abi + separator + libraryName;

                        Object[] objects1 = new Object[2];
                        objects1[0] = entryPath;
                        objects1[1] = apkPath;
                        AppSdkHelper.logFormatted("Looking for %s in APK %s...", objects1);
                        ZipEntry zipentry = zipfile.getEntry(entryPath);
                        if (zipentry != null) {
                            ReedSolomonEncoder reedsolomon = new ReedSolomonEncoder(12);
                            reedsolomon.zipFile = zipfile;
                            reedsolomon.entry = zipentry;
                            return reedsolomon;
                        }
                    }

                }

                try {
                    zipfile.close();
                } catch (IOException ioexception) {}
            }
        }
        return null;
    }

    public static String[] findLibraryAbis(Context context, String libraryName) {
        char separator = File.separatorChar;
        Pattern pattern = Pattern.compile("lib" + separator + "" + separator + "]*)" + separator + libraryName);
        HashSet<String> abis = new HashSet<>();
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipfile;
            try {
                zipfile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = pattern.matcher(entries.nextElement().getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
        }
        return abis.toArray(new String[abis.size()]);
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splitSourceDirs = appInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = appInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        }
        return new String[]{appInfo.sourceDir};
    }

    @Override
    public boolean encode(Resource<GifDrawable> o, File file, Options options) {
        GifDrawable gifdrawable = (GifDrawable) ((Resource) o).get();
        try {
            ByteBufferUtil.toFile(gifdrawable.getBuffer().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5))
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            return false;
        }
    }

    public static AppHelper getDefaultInstance() {
        if (instance == null) {
            synchronized (AppHelper.class) {
                instance = new AppHelper(0);
            }
        }
        return instance;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public void log(Level level, String s, Throwable throwable) {
        PrintStream printstream = System.out;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("[");
        stringbuilder.append(level);
        stringbuilder.append("] ");
        stringbuilder.append(s);
        printstream.println(stringbuilder.toString());
        throwable.printStackTrace(System.out);
    }

    @Override
    public void log(Level level, String s) {
        PrintStream printstream = System.out;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("[");
        stringbuilder.append(level);
        stringbuilder.append("] ");
        stringbuilder.append(s);
        printstream.println(stringbuilder.toString());
    }


    @Override
    public Object evaluate(JSONObject jsonobject, Object[] objects) {
        JSONArray jsonarray;
        int k;

        switch (type) {
            case 10:
                jsonarray = null;
                if (objects != null && objects.length == 2) {
                    String s = String.valueOf(objects[0]);
                    jsonarray = new JSONArray();
                    try {
                        JSONArray jsonarray1 = new JSONArray(s);
                        int chunkSize = Integer.parseInt(String.valueOf(objects[1]));
                        // split the array into chunks of chunkSize objects
                        for (k = 0; k < jsonarray1.length(); k += chunkSize) {
                            JSONObject jsonobject1 = new JSONObject();
                            JSONArray objects2 = new JSONArray();
                            for (int offset = 0; offset < chunkSize && offset + k < jsonarray1.length(); offset++) {
                                JSONObject jsonobject2 = jsonarray1.optJSONObject(k + offset);
                                objects2.put(jsonobject2);
                            }
                            jsonobject1.put("$chunk", objects2);
                            jsonarray.put(jsonobject1);
                        }
                    } catch (Throwable throwable) {
                    }
                }
                return jsonarray;
            default:
                String firstValue = null;
                if (objects != null && objects.length > 0) {
                    // first argument that is neither empty nor "null"
                    for (int i = 0; i < objects.length; i++) {
                        String value = String.valueOf(objects[i]);
                        if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, "null")) {
                            return value;
                        }
                    }
                    return firstValue;
                }
                return firstValue;
        }

    }

    @Override
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    public static void encodeTriplet(EncoderContext ctx, StringBuilder codewords) {
        int first = codewords.charAt(0);
        int second = codewords.charAt(1);
        int third = codewords.charAt(2);
        int v = 1600 * first + 40 * second + third + 1;
        char cw1 = (char) (v / 256);
        char cw2 = (char) (v % 256);

        String pair = new String(new char[]{cw1, cw2});
        ctx.codewords.append(pair);
        codewords.delete(0, 3);
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        if (code == 0 && status == 0) {
            Logger.log("", "code=" + code + ",status=" + status);
        } else {
            Logger.log("",
                    "code=" + code + ",status=" + status);
        }
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        if (code == 0 && status == 0) {
            Logger.log("", "code=" + code + ",status=" + status);
        } else {
            Logger.log("", "code=" + code + ",status=" + status);
        }
    }


    @Override
    public void onRegister(int code, String s, String s1, String s2) {
        if (code == 0) {
            Logger.log("", "registerId:" + s);
            if (!StringUtils.isBlank(s)) {
                UserSession.pushToken = s;
                AppPrefs.savePushToken(s);
                MyPush.uploadLoginPhoneType();
            }
        } else {
            Logger.log("", "code=" + code + ",msg=" + s);
        }
    }

    @Override
    public void onUnRegister(int code, String s, String s1) {
        if (code == 0) {
            Logger.log("", "code=" + code);
        } else {

            Logger.log("", "code=" + code);
        }
    }

    @Override
    public void onSetPushTime(int code, String s) {
        Logger.log("SetPushTime",
                "code=" + code + ",result:" + s);
    }

    @Override
    public void onStateChanged(int state) {
        Logger.info("vivo register push state=" + state);
        if (state == 0) {
            PushClient.getInstance(App.instance).getRegId(new VivoRegIdListener());
        }
    }

    @Override
    public void onError(int i, String s, String s1, String s2) {
        Logger.log("", "code=" + s + ",status=" + s1);
    }


    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, Collections.<EncodeHintType, Object>emptyMap());
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + height);
        } else {
            SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
            SymbolShapeHint shapeHint = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (shapeHint != null) {
                shape = shapeHint;
            }

            if (hints.get(EncodeHintType.MIN_SIZE) != null) {
                throw new ClassCastException();
            }

            if (hints.get(EncodeHintType.MAX_SIZE) != null) {
                throw new ClassCastException();
            }

            Encoder[] encoders = new Encoder[]{
                    new TextEncoder(7),
                    new AppHelper(8),

                    new PatternEncoder(0),
                    new PatternEncoder(1),

                    new TextEncoder(8),
                    new Base256Encoder()};

            EncoderContext ctx = new EncoderContext(contents);
            ctx.shape = shape;

            if (contents.startsWith("") && contents.endsWith("")) {
                ctx.writeCodeword('\u00ec');
                ctx.skipAtEnd = 2;
                ctx.pos += 7;
            } else if (contents.startsWith("") && contents.endsWith("")) {
                ctx.writeCodeword('\u00ed');
                ctx.skipAtEnd = 2;
                ctx.pos += 7;
            }

            int jsVal = 0;
            while (ctx.hasMoreCharacters()) {
                encoders[jsVal].encodeNext(ctx);
                if (ctx.newEncoding >= 0) {
                    jsVal = ctx.newEncoding;
                    ctx.newEncoding = -1;
                }
            }

            StringBuilder codewords = ctx.codewords;
            int lenLatchSize = codewords.length();
            ctx.updateSymbolInfo(codewords.length());
            int maxCapacity = ctx.symbolInfo.getDataCapacity();
            if (lenLatchSize < maxCapacity &&
                    jsVal != 0 && jsVal != 5 && jsVal != 4) {
                ctx.writeCodeword('\u00fe');
            }

            if (codewords.length() < maxCapacity) {
                codewords.append('\u0081');
            }

            // fill the remaining capacity with pseudo-random padding codewords
            while (codewords.length() < maxCapacity) {
                int pseudoRandom = (codewords.length() + 1) * 149 % 253;
                int padding = pseudoRandom + 130;
                if (padding > 254) {
                    padding = pseudoRandom - 124;
                }
                codewords.append((char) padding);
            }

            String codewords2 = codewords.toString();
            SymbolInfo symbolInfo = SymbolInfo.lookup(codewords2.length(), shape);
            int[] factorSets = ReedSolomon.FACTOR_SETS;
            int n = codewords2.length();
            int cap = symbolInfo.getDataCapacity();
            if (n != cap) {
                throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
            } else {
                StringBuilder sb = new StringBuilder(cap + symbolInfo.getErrorCodewords());
                sb.append(codewords2);

                int blockCount = symbolInfo.getInterleavedBlockCount();
                if (blockCount == 1) {
                    sb.append(ReedSolomon.createBlock(symbolInfo.getErrorCodewords(), codewords2));
                } else {
                    sb.setLength(sb.capacity());
                    int[] dataSizes = new int[blockCount];
                    int[] errorSizes = new int[blockCount];

                    int i;
                    for (i = 0; i < blockCount; ++i) {
                        dataSizes[i] = symbolInfo.getDataLengthForInterleavedBlock(i + 1);
                        errorSizes[i] = symbolInfo.getErrorLengthForInterleavedBlock(i + 1);
                    }

                    for (i = 0; i < blockCount; ++i) {
                        StringBuilder temp = new StringBuilder(dataSizes[i]);

                        int j;
                        for (j = i; j < cap; j += blockCount) {
                            temp.append(codewords2.charAt(j));
                        }

                        String ecc = ReedSolomon.createBlock(errorSizes[i], temp.toString());
                        j = 0;

                        for (int eccIndex = i; eccIndex < errorSizes[i] * blockCount; eccIndex += blockCount) {
                            sb.setCharAt(cap + eccIndex, ecc.charAt(j++));
                        }
                    }
                }

                String codewords3 = sb.toString();
                int matrixWidth = symbolInfo.matrixWidth;
                int matrixHeight = symbolInfo.matrixHeight;
                l0_2 bits = new l0_2(codewords3, symbolInfo.getSymbolDataWidth(),
                        symbolInfo.getSymbolDataHeight());

                int row = 4;
                int pos = 0;
                int col = 0;
                int numCols;
                int numRows;
                int rowMinusTwo;
                byte[] bitsData;
                do {
                    numCols = bits.b;
                    numRows = bits.a;
                    // the four corner cases
                    if (row == numRows && col == 0) {
                        bits.s(numRows - 1, 0, pos, 1);
                        bits.s(numRows - 1, 1, pos, 2);
                        bits.s(numRows - 1, 2, pos, 3);
                        bits.s(0, numCols - 2, pos, 4);
                        bits.s(0, numCols - 1, pos, 5);
                        bits.s(1, numCols - 1, pos, 6);
                        bits.s(2, numCols - 1, pos, 7);
                        bits.s(3, numCols - 1, pos, 8);
                        pos++;
                    }

                    rowMinusTwo = numRows - 2;
                    if (row == rowMinusTwo && col == 0 && numCols % 4 != 0) {
                        bits.s(numRows - 3, 0, pos, 1);
                        bits.s(rowMinusTwo, 0, pos, 2);
                        bits.s(numRows - 1, 0, pos, 3);
                        bits.s(0, numCols - 4, pos, 4);
                        bits.s(0, numCols - 3, pos, 5);
                        bits.s(0, numCols - 2, pos, 6);
                        bits.s(0, numCols - 1, pos, 7);
                        bits.s(1, numCols - 1, pos, 8);
                        pos++;
                    }

                    if (row == rowMinusTwo && col == 0 && numCols % 8 == 4) {
                        bits.s(numRows - 3, 0, pos, 1);
                        bits.s(rowMinusTwo, 0, pos, 2);
                        bits.s(numRows - 1, 0, pos, 3);
                        bits.s(0, numCols - 2, pos, 4);
                        bits.s(0, numCols - 1, pos, 5);
                        bits.s(1, numCols - 1, pos, 6);
                        bits.s(2, numCols - 1, pos, 7);
                        bits.s(3, numCols - 1, pos, 8);
                        pos++;
                    }

                    if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                        bits.s(numRows - 1, 0, pos, 1);
                        bits.s(numRows - 1, numCols - 1, pos, 2);
                        bits.s(0, numCols - 3, pos, 3);
                        bits.s(0, numCols - 2, pos, 4);
                        bits.s(0, numCols - 1, pos, 5);
                        bits.s(1, numCols - 3, pos, 6);
                        bits.s(1, numCols - 2, pos, 7);
                        bits.s(1, numCols - 1, pos, 8);
                        pos++;
                    }

                    // sweep upward diagonally
                    while (true) {
                        bitsData = bits.c;
                        if (row < numRows && col >= 0 && bitsData[row * numCols + col] < 0) {
                            bits.t(row, col, pos);
                            pos++;
                        }
                        int nextRow = row - 2;
                        int nextCol = col + 2;
                        if (nextRow < 0 || nextCol >= numCols) {
                            break;
                        }
                        col = nextCol;
                        row = nextRow;
                    }

                    row--;
                    col += 5;

                    // sweep downward diagonally
                    while (true) {
                        if (row >= 0 && col < numCols && bitsData[row * numCols + col] < 0) {
                            bits.t(row, col, pos);
                            pos++;
                        }
                        int nextRow = row + 2;
                        int nextCol = col - 2;
                        if (nextRow >= numRows || nextCol < 0) {
                            break;
                        }
                        row = nextRow;
                        col = nextCol;
                    }

                    row += 5;
                    col--;
                } while (row < numRows || col < numCols);

                // lower right corner if still unset
                int lastCol = numCols - 1;
                int lastRow = numRows - 1;
                if (bitsData[lastRow * numCols + lastCol] < 0) {
                    byte one = (byte) 1;
                    bitsData[lastRow * numCols + lastCol] = one;
                    bitsData[rowMinusTwo * numCols + (numCols - 2)] = one;
                }

                int symbolWidth = symbolInfo.getSymbolDataWidth();
                int symbolHeight = symbolInfo.getSymbolDataHeight();
                ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

                int matrixY = 0;

                for (int symbolRow = 0; symbolRow < symbolHeight; ++symbolRow) {
                    int bitRow = symbolRow % matrixHeight;
                    int matrixX;
                    // alignment pattern above each data region
                    if (bitRow == 0) {
                        matrixX = 0;

                        for (int k = 0; k < symbolInfo.getSymbolWidth(); ++k) {
                            matrix.set(matrixX, matrixY, k % 2 == 0);
                            ++matrixX;
                        }

                        ++matrixY;
                    }

                    matrixX = 0;
                    for (int symbolCol = 0; symbolCol < symbolWidth; ++symbolCol) {
                        int bitCol = symbolCol % matrixWidth;
                        if (bitCol == 0) {
                            matrix.set(matrixX, matrixY, true);
                            ++matrixX;
                        }

                        matrix.set(matrixX, matrixY, bitsData[symbolRow * numCols + symbolCol] == 1);
                        ++matrixX;
                        if (bitCol == matrixWidth - 1) {
                            matrix.set(matrixX, matrixY, symbolRow % 2 == 0);
                            ++matrixX;
                        }
                    }

                    ++matrixY;
                    // solid line below each data region
                    if (bitRow == matrixHeight - 1) {
                        matrixX = 0;

                        for (int k = 0; k < symbolInfo.getSymbolWidth(); ++k) {
                            matrix.set(matrixX, matrixY, true);
                            ++matrixX;
                        }

                        ++matrixY;
                    }
                }

                // scale the module matrix into the requested size, centred
                int inputWidth = matrix.getWidth();
                int outputWidth = Math.max(width, inputWidth);
                int inputHeight = matrix.getHeight();
                int outputHeight = Math.max(height, inputHeight);
                int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
                int leftPadding = (outputWidth - inputWidth * multiple) / 2;
                int topPadding = (outputHeight - inputHeight * multiple) / 2;
                BitMatrix output;
                if (height >= inputHeight && width >= inputWidth) {
                    output = new BitMatrix(width, height);
                } else {
                    output = new BitMatrix(inputWidth, inputHeight);
                    leftPadding = 0;
                    topPadding = 0;
                }
                output.clear();
                int inputY = 0;
                int outputY = topPadding;
                while (inputY < inputHeight) {
                    int outputX = leftPadding;
                    int inputX = 0;
                    while (inputX < inputWidth) {
                        if (matrix.get(inputX, inputY) == 1) {
                            output.setRegion(outputX, outputY, multiple, multiple);
                        }
                        inputX++;
                        outputX += multiple;
                    }
                    inputY++;
                    outputY += multiple;
                }
                return output;
            }
        }
    }

    @Override
    public void encodeNext(EncoderContext ctx) {
        StringBuilder buffer = new StringBuilder();
        while (ctx.hasMoreCharacters()) {
            char c = ctx.currentChar();
            ctx.pos++;
            int lastCharSize = encodeChar(c, buffer);
            int unwritten = buffer.length() / 3 << 1;
            int curCodewordCount = ctx.codewords.length() + unwritten;
            ctx.updateSymbolInfo(curCodewordCount);
            int available = ctx.symbolInfo.getDataCapacity() - curCodewordCount;
            if (!ctx.hasMoreCharacters()) {
                // give back characters that would not fit into a full triplet
                StringBuilder removed = new StringBuilder();
                if (buffer.length() % 3 == 2 && available != 2) {
                    int length = buffer.length();
                    buffer.delete(length - lastCharSize, length);
                    ctx.pos--;
                    lastCharSize = encodeChar(ctx.currentChar(), removed);
                    ctx.symbolInfo = null;
                }
                while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    int length = buffer.length();
                    buffer.delete(length - lastCharSize, length);
                    ctx.pos--;
                    lastCharSize = encodeChar(ctx.currentChar(), removed);
                    ctx.symbolInfo = null;
                }
                break;
            }
            if (buffer.length() % 3 != 0) {
                continue;
            }
            int pos = ctx.pos;
            int mode = getEncodingMode();
            if (ModeLookAhead.nextMode(ctx.message, pos, mode) != getEncodingMode()) {
                ctx.newEncoding = 0;
                break;
            }
        }
        handleEnd(ctx, buffer);
    }

    public int encodeChar(char c, StringBuilder str) {
        if (c == 32) {
            str.append('\u0003');
            return 1;
        } else if (c >= 48 && c <= 57) {
            str.append((char) (c - 48 + 4));
            return 1;
        } else if (c >= 65 && c <= 90) {
            str.append((char) (c - 65 + 14));
            return 1;
        } else if (c < 32) {
            str.append('\u0000');
            str.append(c);
            return 2;
        } else if (c <= 47) {
            str.append('\u0001');
            str.append((char) (c - 33));
            return 2;
        } else if (c <= 64) {
            str.append('\u0001');
            str.append((char) (c - 58 + 15));
            return 2;
        } else if (c <= 95) {
            str.append('\u0001');
            str.append((char) (c - 91 + 22));
            return 2;
        } else if (c <= 127) {
            str.append('\u0002');
            str.append((char) (c - 96));
            return 2;
        } else {
            str.append("");
            int len = encodeChar((char) (c - 128), str);
            return len + 2;
        }
    }

    public int getEncodingMode() {
        return 1;
    }

    public void handleEnd(EncoderContext ctx, StringBuilder buffer) {
        int rest = buffer.length() % 3;
        int curCodewordCount = (ctx.codewords.length() + (buffer.length() / 3) * 2);
        ctx.updateSymbolInfo(curCodewordCount);
        int available = ctx.symbolInfo.getDataCapacity() - curCodewordCount;
        if (rest == 2) {
            buffer.append('\u0000'); // Shift 1

            while (buffer.length() >= 3) {
                encodeTriplet(ctx, buffer);
            }
            if (ctx.hasMoreCharacters()) {
                ctx.writeCodeword('\u00fe');
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                encodeTriplet(ctx, buffer);
            }
            if (ctx.hasMoreCharacters()) {
                ctx.writeCodeword('\u00fe');
            }
            ctx.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                encodeTriplet(ctx, buffer);
            }
            if (available > 0 || ctx.hasMoreCharacters()) {
                ctx.writeCodeword('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        ctx.newEncoding = 0;
    }

    @Override
    public Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isValueChanged(float v) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public float getEndProgress() {
        return 1;
    }

    @Override
    public boolean isCachedValueEnabled(float v) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public Boolean accepts(Object o) {
        switch (type) {
            case 12:
                return o instanceof String || o == null;
            default:
                return o instanceof String || o == null;
        }
    }

    @Override
    public float getStartProgress() {
        return 0.0F;
    }

    @Override
    public Object create() {
        return new ObjectFactory();
    }

}
