/*
 * Reacts to Meizu push SDK registration by publishing the returned push id as the app's push
 * token. onRegisterStatus stores the id in UserSession.pushToken, persists it through AppPrefs and
 * then calls MyPush.uploadLoginPhoneType(). The unregister, push-switch, tag and alias callbacks
 * take no action.
 */
package com.lanberen.qsw.push.mz;

import app.util.AppPrefs;
import app.util.Logger;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.lanberen.qsw.push.MyPush;

import session.UserSession;

public class MZPushMessageReceiver extends MzPushMessageReceiver {
    @Override
    public final void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        String registerId = registerStatus.getPushId();
        String token = registerId;
        Logger.info("onRegisterStatus pushId=" + registerId);
        // The save reads the session field, so this assignment must come first, and
        // uploadLoginPhoneType() runs only after the token is persisted.
        UserSession.pushToken = token;
        AppPrefs.savePushToken(UserSession.pushToken);
        MyPush.uploadLoginPhoneType();
    }

    @Override
    public final void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    @Override
    public final void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public final void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public final void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }
}
