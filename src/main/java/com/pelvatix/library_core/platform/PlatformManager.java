/*
 * Holds the process-wide network setup for the platform API. init stores the base URL, clamped
 * timeouts and app identity fields in static state, and getRequestService lazily builds one
 * Retrofit IRequestService over an OkHttp client. Every call through that client passes
 * CommonInterceptor, which stamps identity, token, locale and time-zone headers, and can redirect
 * the request to a host given in a dynamicHost header. After the reply, the interceptor updates or
 * clears the shared token for login, bind, refresh and self-delete paths, and it rewrites two
 * reply types before Retrofit parses them. init must succeed before the first getRequestService
 * call, because getRetrofit reads baseUrl.
 */
package com.pelvatix.library_core.platform;

import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.api.IRequestService;
import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.BindUserWithLoginRes;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.SelfDeleteRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.GetCapabilitySetRes;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;
import com.pelvatix.library_core.platform.bean.response.cloud.CloudServer;
import com.pelvatix.library_core.platform.bean.response.cloud.GetBatchCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginWxRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.platform.util.AesUtils2;
import com.pelvatix.library_core.platform.util.SslUtils;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlatformManager {

    private static final String TAG = "PlatformManager";
    /**
     * Timeouts are in seconds; init clamps them to 3..30 and getRetrofit multiplies by 1000 to get
     * milliseconds.
     */
    private static long connectTimeout = 10;
    private static long readTimeout = 10;
    private static long writeTimeout = 10;
    private static String baseUrl = "";
    private static IRequestService iRequestService;
    /**
     * Session token sent as the Token header. It is loaded from preferences when the service is
     * first built, replaced by the interceptor after login, bind or refresh replies, emptied after
     * a successful self-delete, and can also be set through setToken.
     */
    private static String token = "";
    private static String ext = "";
    /**
     * appType goes out as the App-Id header; the other app fields and cid go out under their own
     * header names.
     */
    private static String appType = "";
    private static String appVersion = "";
    private static String appCode = "";
    private static String appName = "";
    private static String cid = "";

    /**
     * 修改域名
     */
    public static boolean changeHost(@NonNull String baseUrl) {
        // An empty or scheme-less URL leaves everything unchanged and returns false; contains is
        // used, so the scheme may appear anywhere in the string.
        if (baseUrl.isEmpty()) {
            return false;
        } else if (baseUrl.contains("http://") || baseUrl.contains("https://")) {
            // The new URL is stored before the service check, so even when false is returned
            // below, the next getRequestService builds against it.
            PlatformManager.baseUrl = baseUrl;
            if (iRequestService == null) {
                return false;
            } else {
                // A fresh Retrofit and OkHttp client is built, so callers must fetch the service
                // again through getRequestService; instances they already hold keep the old host.
                iRequestService = getRetrofit().create(IRequestService.class);
                return true;
            }
        }
        return false;
    }


    /**
     * 获取请求方法
     */
    public static synchronized IRequestService getRequestService() {
        // Built once per process under the class lock; later init calls or token changes do not
        // rebuild it, and only changeHost replaces it.
        if (iRequestService == null) {
            iRequestService = getRetrofit().create(IRequestService.class);
            try {
                // The saved token is read only here, at first creation, so a token persisted
                // earlier is sent from the first request on; a failure is only logged and keeps
                // the current value.
                token = PreferenceManager.getInstance().getToken();
            } catch (Exception e) {
                ZtLog.getInstance().e(TAG, e.toString());
            }
        }
        return iRequestService;
    }

    /**
     * Added with addInterceptor in getRetrofit, so it runs once per call, ahead of the logging
     * network interceptor, which therefore logs the rewritten request.
     */
    public static class CommonInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {

            Request originRequest = chain.request();

            HttpUrl url = originRequest.url();
            Headers headers = originRequest.headers();

            Request.Builder builder = originRequest.newBuilder();
            // Copying the method and body keeps a POST payload when the URL is swapped below.
            builder.method(originRequest.method(), originRequest.body());

            // 取出原请求header
            boolean isHttp = false;
            // An empty ip after the loop means no dynamicHost header was given, so the original
            // host is kept; port -1 means no port was parsed and the URL's own port stays.
            String ip = "";
            int port = -1;
            if (headers != null) {
                for (String key : headers.names()) {
                    String value = headers.get(key);
                    if (key.equals("dynamicHost")) {
                        ZtLog.getInstance().e(TAG, "动态HOST --> " + value);
                        // https is tested first because every https value also contains http; a
                        // value with neither leaves the flag as it was.
                        if (value.contains("https")) {
                            isHttp = false;
                        } else if (value.contains("http")) {
                            isHttp = true;
                        }
                        String[] urlList = value.trim().split(":");
                        if (urlList.length >= 3) {
                            ip = urlList[1].replace("/", "");
                            try {
                                // A non-numeric port is only logged and leaves port at -1.
                                port = Integer.parseInt(urlList[2]);
                            } catch (NumberFormatException e) {
                                ZtLog.getInstance().e(TAG, "动态HOST协议 --> 端口号异常");
                            }

                        } else if (urlList.length == 2) {
                            if (value.contains("https") || value.contains("http")) {
                                ip = urlList[1].replace("/", "");
                            } else {
                                ip = urlList[0];
                                try {
                                    port = Integer.parseInt(urlList[1]);
                                } catch (NumberFormatException e) {
                                    ZtLog.getInstance().e(TAG, "动态HOST协议 --> 端口号异常");
                                }
                            }
                        } else {
                            ip = value;
                        }
                    }
                    // Both this header and dynamicHost write isHttp, so whichever of the two the
                    // loop reaches last decides the scheme; Boolean.parseBoolean gives false for
                    // anything but "true" in any case.
                    if (key.equals("isHttp")) {
                        ZtLog.getInstance().e(TAG, "动态HOST协议 --> http");
                        isHttp = Boolean.parseBoolean(value);
                    }
                }
            }


            // header replaces any same-named header the caller set. token is read when the request
            // is sent, so a token set by an earlier reply is already used here.
            builder.header("Token", token);
            builder.header("App-Id", appType);
            builder.header("appVersion", appVersion);
            builder.header("comeFrom", "Android");
            builder.header("factory", Build.MANUFACTURER.toUpperCase());
            builder.header("systemVersion", "ANDROID_" + Build.VERSION.RELEASE);
            builder.header("appCode", appCode);
            builder.header("cid", cid);
            builder.header("appName", appName);
            // Time-zone ID of the device default, read at each request.
            builder.header("TimeZone", Calendar.getInstance().getTimeZone().getID());
            String language = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            // Only language zh with country CN maps to zh_CN; zh with TW, or any other locale,
            // sends en_US.
            if ("zh".equals(language) && "CN".equals(country)) {
                builder.header("Accept-Language", "zh_CN");
            } else {
                builder.header("Accept-Language", "en_US");
            }

            if (url.toString().contains("/ddns/CGI!sendMsgCall.action")) {
                ZtLog.getInstance().e(TAG, "Get方式透传");
                // Uri.encode percent-encodes everything except letters, digits, its own unreserved
                // marks and ALLOWED_URI_CHARS, so spaces or non-ASCII text in the query are
                // escaped while separators and existing %XX escapes pass through.
                String encodeUrl = Uri.encode(url.url().toString(), ALLOWED_URI_CHARS);
                builder.url(encodeUrl);
            }
            // Same re-encoding for the other pass-through path; it also starts from the original
            // url.
            if (url.toString().contains("/app/sendMsgCall")) {
                ZtLog.getInstance().e(TAG, "Get方式透传");
                String encodeUrl = Uri.encode(url.url().toString(), ALLOWED_URI_CHARS);
                builder.url(encodeUrl);
            }

            // Host override: the scheme and host, and the port when one was parsed, are replaced
            // on a builder made from the original url, so its path and query are kept.
            if (!ip.isEmpty()) {
                HttpUrl.Builder urlBuilder;
                if (isHttp) {
                    urlBuilder = url.newBuilder()
                            .scheme("http")
                            .host(ip);
                    if (port != -1) {
                        urlBuilder = urlBuilder.port(port);
                    }
                } else {
                    urlBuilder = url.newBuilder()
                            .scheme("https")
                            .host(ip);
                    if (port != -1) {
                        urlBuilder = urlBuilder.port(port);
                    }
                }

                HttpUrl newFullHttpUrl = urlBuilder.build();

                ZtLog.getInstance().e(TAG, "newFullHttpUrl --> " + newFullHttpUrl.url().toString());
                builder.url(newFullHttpUrl);
            }

            // The checks below match on the URL of the request actually sent, so a redirected host
            // still matches by path.
            Response mResponse = chain.proceed(builder.build());

            // Password and phone login replies are parsed the same way; only code 200 with a
            // non-null user token replaces the shared token and persists it.
            if (mResponse.request().url().toString().contains("/app/user/login") || mResponse.request().url().toString().contains("/app/user/phone/login")) {
                ZtLog.getInstance().e(TAG, "平台登录");
                // getResponseBody reads a clone of the buffered body, so the same response can
                // still be returned and read by Retrofit afterwards.
                LoginRes loginResBean = new Gson().fromJson(getResponseBody(mResponse.body()), LoginRes.class);
                ZtLog.getInstance().e(TAG, "LoginResBean --> " + String.valueOf(loginResBean));
                if (loginResBean != null && loginResBean.getCode() == 200 && loginResBean.getData() != null &&
                        loginResBean.getData().getUser() != null &&
                        loginResBean.getData().getUser().getToken() != null) {
                    token = loginResBean.getData().getUser().getToken();
                    try {
                        PreferenceManager.getInstance().setToken(token);
                    } catch (Exception e) {
                        ZtLog.getInstance().e(TAG, e.toString());
                    }
                }
            }
            if (mResponse.request().url().toString().contains("/app/user/wx/login")) {
                ZtLog.getInstance().e(TAG, "微信登录");
                LoginWxRes loginWxRes = new Gson().fromJson(getResponseBody(mResponse.body()), LoginWxRes.class);
                ZtLog.getInstance().e(TAG, "loginWxRes --> " + String.valueOf(loginWxRes));
                // WeChat login takes the token only when isRegister is 1; any other value keeps
                // the current token.
                if (loginWxRes != null && loginWxRes.getCode() == 200 && loginWxRes.getData() != null &&
                        loginWxRes.getData().getUser() != null &&
                        loginWxRes.getData().getUser().getIsRegister() == 1 &&
                        loginWxRes.getData().getUser().getToken() != null) {
                    token = loginWxRes.getData().getUser().getToken();
                    try {
                        PreferenceManager.getInstance().setToken(token);
                    } catch (Exception e) {
                        ZtLog.getInstance().e(TAG, e.toString());
                    }
                }
            }
            // Binding a third-party login to an existing user yields a token in the same user
            // shape as a login reply.
            if (mResponse.request().url().toString().contains("/app/user/register/third/bindUser") ) {
                ZtLog.getInstance().e(TAG, "微信绑定已注册用户");
                BindUserWithLoginRes bindUserWithLoginRes = new Gson().fromJson(getResponseBody(mResponse.body()), BindUserWithLoginRes.class);
                ZtLog.getInstance().e(TAG, "bindUserWithLoginRes --> " + String.valueOf(bindUserWithLoginRes));
                if (bindUserWithLoginRes != null && bindUserWithLoginRes.getCode() == 200 && bindUserWithLoginRes.getData() != null &&
                        bindUserWithLoginRes.getData().getUser() != null &&
                        bindUserWithLoginRes.getData().getUser().getToken() != null) {
                    token = bindUserWithLoginRes.getData().getUser().getToken();
                    try {
                        PreferenceManager.getInstance().setToken(token);
                    } catch (Exception e) {
                        ZtLog.getInstance().e(TAG, e.toString());
                    }
                }
            }
            // Refresh replies carry the token directly in data rather than inside a user object.
            if (mResponse.request().url().toString().contains("/app/assign/user/refreshToken")) {
                ZtLog.getInstance().e(TAG, "刷新Token");
                RefreshTokenRes refreshTokenRes = new Gson().fromJson(getResponseBody(mResponse.body()), RefreshTokenRes.class);
                ZtLog.getInstance().e(TAG, "refreshTokenRes --> " + String.valueOf(refreshTokenRes));
                if (refreshTokenRes != null && refreshTokenRes.getCode() == 200 && refreshTokenRes.getData() != null && refreshTokenRes.getData().getToken() != null) {
                    token = refreshTokenRes.getData().getToken();
                    try {
                        PreferenceManager.getInstance().setToken(token);
                    } catch (Exception e) {
                        ZtLog.getInstance().e(TAG, e.toString());
                    }
                }
            }

            if (mResponse.request().url().toString().contains("/app/assign/user/selfDelete")) {
                ZtLog.getInstance().e(TAG, "注销账号");
                ZtLog.getInstance().e(TAG, "selfDelete --> " + getResponseBody(mResponse.body()));
                // The body is read twice here, once to log and once to parse; each read clones the
                // buffer, so both see the full text.
                SelfDeleteRes selfDeleteRes = new Gson().fromJson(getResponseBody(mResponse.body()), SelfDeleteRes.class);
                ZtLog.getInstance().e(TAG, "selfDeleteRes --> " + String.valueOf(selfDeleteRes));
                // A 200 reply empties both the in-memory and the saved token, so later requests
                // send an empty Token header.
                if (selfDeleteRes != null && selfDeleteRes.getCode() == 200) {
                    token = "";
                    try {
                        PreferenceManager.getInstance().setToken(token);
                    } catch (Exception e) {
                        ZtLog.getInstance().e(TAG, e.toString());
                    }
                }
            }

            // Capability replies are rebuilt: the data object is serialized into its own self
            // field and the whole reply is re-serialized as the new body.
            if (mResponse.request().url().toString().contains("/app/assign/device/getCapabilitySet")) {
                ZtLog.getInstance().e(TAG, "能力集");
                ZtLog.getInstance().e(TAG, "getCapabilitySet old res --> " + getResponseBody(mResponse.body()));
                Gson gson = new Gson();
                GetCapabilitySetRes getCapabilitySetRes = gson.fromJson(getResponseBody(mResponse.body()), GetCapabilitySetRes.class);
                // An error reply carries no set: it goes to the caller as the server sent it.
                if (getCapabilitySetRes == null || getCapabilitySetRes.getData() == null) {
                    return mResponse;
                }

                DeviceCapabilitySet deviceCapabilitySet2 = getCapabilitySetRes.getData();
                // The JSON copy is made before setSelf runs, so it holds the data as parsed from
                // the server.
                deviceCapabilitySet2.setSelf(gson.toJson(getCapabilitySetRes.getData()));

                ZtLog.getInstance().e(TAG, "getCapabilitySet new 2 res --> " + gson.toJson(getCapabilitySetRes));

                // The new body is UTF-8 bytes under the original content type; ResponseBody.create
                // takes its length from the array.
                byte[] data = gson.toJson(getCapabilitySetRes).getBytes(StandardCharsets.UTF_8);
                MediaType mediaType = mResponse.body().contentType();

                ResponseBody outerResponseBody = ResponseBody.create(mediaType, data);

                // Returns early, so no later path check runs for this reply.
                return mResponse.newBuilder().body(outerResponseBody).build();
            }
            // Cloud record replies: serverInfo is passed through AesUtils2.decryptAes, the
            // resulting JSON array is parsed into CloudServer objects, and the list is attached to
            // the data before the reply is re-serialized.
            if (mResponse.request().url().toString().contains("ecloud/getBatchRecordV2")) {
                ZtLog.getInstance().e(TAG, "云存接口");
                ZtLog.getInstance().e(TAG, "getBatchRecordV2 old res --> " + getResponseBody(mResponse.body()));
                Gson gson = new Gson();
                GetBatchCloudRecordRes getBatchCloudRecordRes = gson.fromJson(getResponseBody(mResponse.body()), GetBatchCloudRecordRes.class);
                // An error reply carries no records: it goes to the caller as the server sent it.
                if (getBatchCloudRecordRes == null || getBatchCloudRecordRes.getData() == null) {
                    return mResponse;
                }

                // If the decrypted text is null or empty, Gson returns null and the cloud server
                // list is set to null.
                ArrayList<CloudServer> cloudServers = gson.fromJson(AesUtils2.decryptAes(getBatchCloudRecordRes.getData().getServerInfo()), new TypeToken<ArrayList<CloudServer>>() {
                }.getType());
                BatchServerRecordModel batchServerRecordModel = getBatchCloudRecordRes.getData();
                batchServerRecordModel.setCloudServer(cloudServers);

                ZtLog.getInstance().e(TAG, "getBatchRecordV2 new 2 res --> " + gson.toJson(getBatchCloudRecordRes));

                byte[] data = gson.toJson(getBatchCloudRecordRes).getBytes(StandardCharsets.UTF_8);
                MediaType mediaType = mResponse.body().contentType();

                ResponseBody outerResponseBody = ResponseBody.create(mediaType, data);

                return mResponse.newBuilder().body(outerResponseBody).build();
            }

            // Every other path gets the reply unchanged.
            return mResponse;
        }
    }

    /**
     * Buffers the whole body and returns a decoded copy, leaving the buffer intact for later
     * readers. A zero Content-Length or an IOException gives an empty string; an unknown length of
     * -1 is still read.
     */
    private static String getResponseBody(ResponseBody responseBody) {
        try {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // Decoding uses the platform default charset, not the charset in Content-Type; on
            // Android the default is UTF-8.
            Charset charset = Charset.defaultCharset();
            if (responseBody.contentLength() != 0) {
                return buffer.clone().readString(charset);
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 创建Retrofit实例
     */
    private static Retrofit getRetrofit() {

        // The socket factory and trust manager come from SslUtils and, with
        // PlatformHostnameVerifier, decide how HTTPS peers are checked.
        SslUtils.SSLParams sslParams = SslUtils.getSslSocketFactory(null, null, null);

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines, not headers or bodies.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .addNetworkInterceptor(logInterceptor)
                .addInterceptor(new CommonInterceptor())
                .readTimeout(readTimeout * 1000, TimeUnit.MILLISECONDS)//设置读取超时时间
                .connectTimeout(connectTimeout * 1000, TimeUnit.MILLISECONDS)//设置连接超时时间
                .writeTimeout(writeTimeout * 1000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(15, 5, TimeUnit.MINUTES))
                .hostnameVerifier(new PlatformHostnameVerifier());

        OkHttpClient client = clientBuilder.build();

        // baseUrl must be set by init or changeHost first; Retrofit rejects an empty or unparsable
        // base URL, and one whose path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 初始化网络框架，超时时间（秒）限制在3到30之间
     */
    public static boolean init(@NonNull String baseUrl, long readTimeout, long connectTimeout, long writeTimeout, @NonNull String appType, @NonNull String appVersion, @NonNull String appCode, @NonNull String cid, @NonNull String appName, @Nullable String ext) {
        if (baseUrl.isEmpty()) {
            return false;
        } else if (baseUrl.contains("http://") || baseUrl.contains("https://")) {
            PlatformManager.baseUrl = baseUrl;
            PlatformManager.readTimeout = readTimeout;
            // Clamp to 3..30 seconds: 0 becomes 3, 45 becomes 30, 10 stays 10.
            if (readTimeout <= 3) {
                PlatformManager.readTimeout = 3;
            }
            if (readTimeout >= 30) {
                PlatformManager.readTimeout = 30;
            }
            PlatformManager.connectTimeout = connectTimeout;
            if (connectTimeout <= 3) {
                PlatformManager.connectTimeout = 3;
            }
            if (connectTimeout >= 30) {
                PlatformManager.connectTimeout = 30;
            }
            PlatformManager.writeTimeout = writeTimeout;
            if (writeTimeout <= 3) {
                PlatformManager.writeTimeout = 3;
            }
            if (writeTimeout >= 30) {
                PlatformManager.writeTimeout = 30;
            }
            // A null ext keeps the previous value.
            if (ext != null) {
                PlatformManager.ext = ext;
            }
            PlatformManager.appType = appType;
            PlatformManager.appVersion = appVersion;
            PlatformManager.appCode = appCode;
            PlatformManager.cid = cid;
            try {
                // appName is sent as a header value and OkHttp accepts only printable ASCII there,
                // so it is URL-encoded; "My App" becomes "My+App".
                String appNameEncode = URLEncoder.encode(appName, "UTF-8");
                PlatformManager.appName = appNameEncode;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                PlatformManager.appName = appName;
            }
            // init does not rebuild an existing service. The token and app fields are read per
            // request and take effect at once, but baseUrl and the timeouts only apply to clients
            // built later.
            return true;
        }
        return false;
    }

    /**
     * Characters Uri.encode leaves as they are for the pass-through URLs; keeping '%' avoids
     * re-escaping existing escapes, and keeping ':', '/', '?', '&' and '=' keeps the URL
     * structure.
     */
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";

    /**
     * 验证HOST
     */
    public static boolean verifyHostname(String hostname, SSLSession session) {
        // Delegates to the platform default HTTPS hostname verifier; PlatformHostnameVerifier
        // routes OkHttp's checks here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    // 外部设置token
    public static void setToken(String token) {
        // Sets the token for the next request and saves it through setTokenOuter, then replaces
        // the saved user with a new one holding this token.
        PlatformManager.token = token;
        PreferenceManager.getInstance().setTokenOuter(PlatformManager.token);
        User user = new User();
        user.setToken(PlatformManager.token);
        user.setPhone("15888888888");
        PreferenceManager.getInstance().setUser(user);
    }
}
