// Stand-in for the Meizu push SDK's PushManager (com.meizu.cloud.pushsdk): no push service is
// reached. register makes a push id (kept for the install) and delivers it to the app's
// MzPushMessageReceiver through a broadcast in the app's package.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    static final String ACTION_REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    private static final String PREFS = "mzpush_standin";

    public static void register(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String pushId = getPushId(app);
        if (pushId == null) {
            pushId = "mz-" + UUID.randomUUID().toString().replace("-", "");
            prefs(app).edit().putString("pushId", pushId).apply();
        }
        Intent intent = new Intent(ACTION_REGISTER_FEEDBACK);
        intent.setPackage(app.getPackageName());
        intent.putExtra("pushId", pushId);
        app.sendBroadcast(intent);
    }

    /** The push id made for this install, or null before register. */
    public static String getPushId(Context context) {
        return prefs(context).getString("pushId", null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
