/*
 * Holds one push config per process, loaded from the private "mipush" preferences when the first
 * getInstance call builds the store. The constructor copies the stored keys into a fresh config;
 * reset clears the file and swaps in an empty config, and saveAppInfo writes the app id and token
 * to both the config and the file. Missing keys load as null, false, or an envType of 1.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.mipush.sdk.b$a;

/**
 * The push app config (a b$a) and its preferences "mipush" (one store per process).
 */
public final class PushConfigStore {
    private static PushConfigStore instance;
    public final Object context;
    public Object config;

    private PushConfigStore(Context context) {
        this.context = context;
        b$a appConfig = new b$a();
        SharedPreferences prefs = getPreferences(context);
        appConfig.j = context;
        appConfig.a = prefs.getString("appId", null);
        appConfig.b = prefs.getString("appToken", null);
        appConfig.c = prefs.getString("regId", null);
        appConfig.e = prefs.getString("vName", null);
        appConfig.f = prefs.getString("devId", null);
        appConfig.g = prefs.getBoolean("valid", false);
        appConfig.i = prefs.getInt("envType", 1);
        this.config = appConfig;
    }

    public static synchronized PushConfigStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so a passed activity is not held
            // by the singleton.
            instance = new PushConfigStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    /** Forgets the stored config. */
    public void reset() {
        // commit writes synchronously, so the file is already empty when the new config replaces
        // the old one.
        getPreferences((Context) context).edit().clear().commit();
        b$a appConfig = new b$a();
        appConfig.j = (Context) context;
        this.config = appConfig;
    }

    /** Stores the app id and token for a new registration. */
    public void saveAppInfo(String appId, String appToken, String nonce) {
        b$a appConfig = (b$a) config;
        appConfig.a = appId;
        appConfig.b = appToken;
        // The nonce goes only to the file; the in-memory config does not get it, and the
        // constructor does not read it back.
        getPreferences((Context) context).edit().putString("appId", appId).putString("appToken", appToken).putString("nonce", nonce).commit();
    }
}
