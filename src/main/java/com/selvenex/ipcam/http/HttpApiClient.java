package com.selvenex.ipcam.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Blocking look-ups made before a camera is opened: the device's record on its DDNS server, the
 * TCP relay server that serves it, and the relay's address for it. Bodies are read as plain text.
 * The paths are this project's own; the look-up server the app is pointed at answers them.
 */
public class HttpApiClient {

    interface Service {
        @GET("device/info")
        Call<String> getDeviceInfo(@Query("uid") String uid, @Query("type") String type, @Query("version") String version);

        @GET("device/tcpserver")
        Call<String> getTcpServer(@Query("uid") String uid);

        @GET("device/tcpinfo")
        Call<String> getTcpInfo(@Query("uid") String uid);
    }

    private final Service mService;

    public HttpApiClient(String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        if (type != String.class) {
                            return null;
                        }
                        return (Converter<ResponseBody, String>) ResponseBody::string;
                    }
                })
                .build()
                .create(Service.class);
    }

    public Response<String> getDeviceInfo(String uid, String type, String version) throws IOException {
        return mService.getDeviceInfo(uid, type, version).execute();
    }

    public Response<String> getTcpServer(String uid) throws IOException {
        return mService.getTcpServer(uid).execute();
    }

    public Response<String> getTcpInfo(String uid) throws IOException {
        return mService.getTcpInfo(uid).execute();
    }
}
