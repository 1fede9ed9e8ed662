// Stand-in for the HeyTap (OPPO) push SDK's HeytapPushManager (com.heytap.msp.push): no push
// service is reached. Push counts as supported; register makes a register id (kept for the
// install) and reports it to the ICallBackResultService with code 0.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static Context appContext;

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appContext = app;
        SharedPreferences prefs = app.getSharedPreferences("heytappush_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("registerId", null);
        if (id == null) {
            id = "oppo-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registerId", id).apply();
        }
        final String registerId = id;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRegister(0, registerId, app.getPackageName(), app.getPackageName());
                }
            }
        });
    }

    public static String getRegisterID() {
        if (appContext == null) {
            return null;
        }
        return appContext.getSharedPreferences("heytappush_standin", Context.MODE_PRIVATE).getString("registerId", null);
    }

    /** The system's notification permission prompt; nothing to ask here. */
    public static void requestNotificationPermission() {
    }
}
