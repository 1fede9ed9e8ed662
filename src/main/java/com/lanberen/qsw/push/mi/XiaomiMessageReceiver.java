/*
 * Receives MiPush SDK callbacks and keeps the app's push token in step with a successful
 * registration. A register command with result code 0 takes its first argument as the registration
 * id. A non-blank id is stored in UserSession.pushToken, persisted through AppPrefs and followed
 * by MyPush.uploadLoginPhoneType(). Clicked notifications are only logged after the base class
 * handles them.
 */
package com.lanberen.qsw.push.mi;

import app.util.AppPrefs;
import app.util.Logger;
import app.util.StringUtils;

import android.content.Context;

import com.lanberen.qsw.push.MyPush;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import session.UserSession;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    private String mRegId;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Logger.info("xiaomi message=" + message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // cmdArg is null when the argument list is null or empty, and mRegId then takes that null.
        String cmdArg = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg;
                if (!StringUtils.isBlank(mRegId)) {
                    UserSession.pushToken = mRegId;
                    // The session field is set before saving because the saved value is read back
                    // from UserSession.pushToken, and the upload runs only after both steps.
                    AppPrefs.savePushToken(UserSession.pushToken);
                    MyPush.uploadLoginPhoneType();
                }
                Logger.info("小米推送注册成功=" + mRegId);
            } else {
                Logger.info("小米推送注册失败=" + message.getReason());
            }
        } else {
            message.getReason();
        }
    }
}
