// Stand-in for the Xiaomi MiPush SDK's MiPushClient (com.xiaomi.mipush.sdk): no push service is
// reached. registerPush makes a registration id (kept for the install) and delivers the
// "register" result to the app's PushMessageReceiver through a broadcast in the app's package.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String PREFS = "mipush_standin";

    public static void registerPush(Context context, String appID, String appToken) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String regId = getRegId(app);
        if (regId == null) {
            regId = "mi-" + UUID.randomUUID().toString().replace("-", "");
            prefs(app).edit().putString("regId", regId).putString("appId", appID).apply();
        }
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(regId);
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(MiPushCommandMessage.KEY_COMMAND, COMMAND_REGISTER);
        intent.putStringArrayListExtra(MiPushCommandMessage.KEY_COMMAND_ARGUMENTS, arguments);
        intent.putExtra(MiPushCommandMessage.KEY_RESULT_CODE, 0L);
        intent.putExtra(MiPushCommandMessage.KEY_REASON, "");
        app.sendBroadcast(intent);
    }

    /** The registration id made for this install, or null before registerPush. */
    public static String getRegId(Context context) {
        return prefs(context).getString("regId", null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
