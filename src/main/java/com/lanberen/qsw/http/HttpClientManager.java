/*
 * Creates the Retrofit clients for the backend and holds the bearer token. getRequestService
 * lazily builds one shared RequestService after loading the stored token. UrlInterceptor reads the
 * static token on each request, so setToken applies to the next call without rebuilding the
 * service.
 */
package com.lanberen.qsw.http;

import app.util.AppPrefs;

import com.google.gson.Gson;
import com.lanberen.qsw.http.service.RequestService;


import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientManager {

    public static final int CODE_OK = 200;
    /**
     * Read by UrlInterceptor on each request rather than fixed when the client is built.
     */
    public static String token = "";
    public static final String PRE_PATH = "cameraApi";
    private static RequestService requestService;

    private static String baseUrl = "https://camera.example/";

    private static long readTimeout = 60;
    private static long connectTimeout = 60;
    private static long writeTimeout = 60;


    /**
     * Synchronized so that concurrent first callers share one instance; the stored token is loaded
     * only on that first call.
     */
    public synchronized static RequestService getRequestService() {
        if (requestService == null) {
            token = AppPrefs.prefs.getString("token","");
            requestService = getRetrofit().create(RequestService.class);
        }
        return requestService;
    }

    /**
     * Each call builds a new OkHttpClient with its own pool, which keeps up to 8 idle connections
     * for 60 seconds each.
     */
    private static Retrofit getRetrofit() {

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // UrlInterceptor is an application interceptor and runs once per call, while the logging
        // interceptor sees each network exchange.
        OkHttpClient okHttpClient = okHttpBuilder
                .addInterceptor(new UrlInterceptor())
                .addNetworkInterceptor(httpLoggingInterceptor)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 60, TimeUnit.SECONDS))
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();

        // The setting qsw.backend.url points the client at another host (e.g. a loopback stand-in).
        retrofitBuilder.baseUrl(System.getProperty("qsw.backend.url", baseUrl))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Retrofit rejects a base URL whose path lacks a trailing "/"; endpoint paths such as
        // PRE_PATH + "/app/..." resolve under it.
        return retrofitBuilder.build();
    }


    public static void setToken(String token) {
        HttpClientManager.token = token;
        // apply() saves asynchronously, but the field set above already serves the next request.
        AppPrefs.prefs.edit().putString("token",token).apply();
    }

    public <T> T create(Class<T> api) {
        if (api == null) {
            throw new RuntimeException("Api service is null!");
        }
        return getRetrofit().create(api);
    }
}
