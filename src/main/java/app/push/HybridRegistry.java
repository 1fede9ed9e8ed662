/*
 * Handles the results of register and unregister responses for hybrid apps. On a register response
 * whose a_8() is 0, the cached app info for the response's key is refreshed and marked valid. It
 * is then put into PushConfigStore's in-memory map and saved as JSON in shared preferences. Both
 * methods report the command result through ByteCodec.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.b$a;
import com.xiaomi.push.a1_2;
import com.xiaomi.push.h2_2;
import com.xiaomi.push.h5_2;
import com.xiaomi.push.n5_2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import codec.ByteCodec;
import logging.PushLog;

public abstract class HybridRegistry {
    /**
     * Keyed by the string from c_4(); register only updates entries already here and never adds
     * new ones.
     */
    public static final HashMap appInfoCache = new HashMap();

    static {
        new HashMap();
    }

    public static void register(Context context, h5_2 response) {
        String appKey = response.c_4();
        ArrayList arrayList = null;
        if (response.a_8() == 0) {
            final b$a appInfo = (b$a) appInfoCache.get(appKey);
            if (appInfo != null) {
                appInfo.c = response.e;
                appInfo.d = response.f;
                appInfo.e = a1_2.i(appInfo.j, appInfo.j.getPackageName());
                appInfo.g = true;
                final PushConfigStore store = PushConfigStore.getInstance(context);
                ((HashMap) store.appInfos).put(appKey, appInfo);
                String appInfoJson;
                try {
                    JSONObject json = new JSONObject();
                    json.put("appId", appInfo.a);
                    json.put("appToken", appInfo.b);
                    json.put("regId", appInfo.c);
                    json.put("regSec", appInfo.d);
                    json.put("vName", appInfo.e);
                    json.put("valid", appInfo.g);
                    json.put("paused", appInfo.h);
                    json.put("envType", appInfo.i);
                    json.put("regResource", appInfo.f);
                    // If building the JSON throws, null is written below, and putString with null
                    // removes any saved entry for this key.
                    appInfoJson = json.toString();
                } catch (Throwable th) {
                    PushLog.error(th);
                    appInfoJson = null;
                }
                // The key is the app key with a prefix, so app key abc is saved as
                // hybrid_app_info_abc.
                String key = androidx.activity.a_2.concat("hybrid_app_info_", appKey);
                SharedPreferences.Editor edit = PushConfigStore.getPreferences((Context) store.context).edit();
                edit.putString(key, appInfoJson);
                // commit writes synchronously, so the entry is saved before the result is reported
                // below.
                edit.commit();
            }
        }
        // This runs whatever a_8() returned; the list is null when e is empty or null, and holds
        // only that value otherwise.
        if (!TextUtils.isEmpty(response.e)) {
            arrayList = new ArrayList();
            arrayList.add(response.e);
        }
        ByteCodec.onCommandResult(h2_2.COMMAND_REGISTER.a_7, arrayList, response.a_7, response.d, null, null);
    }

    public static void unregister(n5_2 request) {
        ByteCodec.onCommandResult(h2_2.COMMAND_UNREGISTER.a_7, null, request.a, request.d, null, null);
        // The result is reported before a_7() runs on the request.
        request.a_7();
    }
}
