/*
 * Fetches the HMS push token on its own thread; a non-empty token is saved to preferences and the
 * session before MyPush.uploadLoginPhoneType() runs, and the outcome is appended to the app log.
 */
package app.pushhandler;

import app.util.AppPrefs;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lanberen.qsw.App;
import com.lanberen.qsw.push.MyPush;

import session.UserSession;

public final class HuaWeiTokenThread extends Thread {
    @Override
    public final void run() {
        try {
            String token = HmsInstanceId.getInstance(App.instance).getToken("HMS_APP_ID", "HCM");
            Log.i("HuaWeiPush", "get token:" + token);
            // A null or empty token is neither stored nor uploaded, but it is still written to the
            // log below.
            if (!TextUtils.isEmpty(token)) {
                AppPrefs.savePushToken(token);
                UserSession.pushToken = token;
                MyPush.uploadLoginPhoneType();
            }
            AppPrefs.appendLog("get token:" + token);
        } catch (ApiException e) {
            Log.e("HuaWeiPush", "get token failed, " + e);
            AppPrefs.appendLog("get token failed, " + e);
        }
    }
}
