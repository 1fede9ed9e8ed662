package app.util;

import android.content.SharedPreferences;

/**
 * The app's stored settings, in the SharedPreferences file "shared". App.onCreate opens it once
 * and sets prefs before instance.
 */
public final class AppPrefs {
    public static AppPrefs instance;
    public static SharedPreferences prefs;

    public final int kind;

    public AppPrefs(int kind) {
        this.kind = kind;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void saveMemberUserId(long memberUserId) {
        prefs.edit().putLong("memberUserId", memberUserId).apply();
    }

    public static void setLoggedIn(boolean isLogin) {
        prefs.edit().putBoolean("isLogin", isLogin).apply();
    }

    public static void savePushToken(String pushToken) {
        prefs.edit().putString("pushToken", pushToken).apply();
    }

    // 1 shows ads, 0 hides them; App reads it at start.
    public static void saveAdServingStatus(int status) {
        prefs.edit().putInt("openAd", status).apply();
    }

    public static void appendLog(String msg) {
        Logger.log("AppPrefs", msg);
    }
}
