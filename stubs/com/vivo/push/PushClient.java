// Stand-in for the vivo push SDK's PushClient (com.vivo.push): no push service is reached.
// turnOnPush reports state 0, makes a registration id (kept for the install) and delivers it to
// the app's OpenClientPushMessageReceiver through a broadcast in the app's package.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    private static PushClient instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PushConfig config;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    /** Fails unless the user's agreement to the privacy statement is passed in. */
    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException(10001, "privacy statement not agreed");
        }
        this.config = config;
    }

    public void turnOnPush(final IPushActionListener listener) {
        final boolean ready = config != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    if (listener != null) {
                        listener.onStateChanged(101);
                    }
                    return;
                }
                // Unlike the vivo SDK, which gets the registration id from vivo's push service,
                // this stub makes a random id on the device and keeps it in SharedPreferences, so
                // the id stays the same until the app's data is cleared.
                String regId = regId(true);
                if (listener != null) {
                    listener.onStateChanged(0);
                }
                Intent intent = new Intent(ACTION_RECEIVE);
                intent.setPackage(context.getPackageName());
                intent.putExtra("type", "regId");
                intent.putExtra("regId", regId);
                context.sendBroadcast(intent);
            }
        });
    }

    public void getRegId(final IPushQueryActionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String regId = regId(false);
                if (regId != null) {
                    listener.onSuccess(regId);
                } else {
                    listener.onFail(1);
                }
            }
        });
    }

    private String regId(boolean create) {
        SharedPreferences prefs = context.getSharedPreferences("vivopush_standin", Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", null);
        if (regId == null && create) {
            regId = "vivo-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId", regId).apply();
        }
        return regId;
    }
}
