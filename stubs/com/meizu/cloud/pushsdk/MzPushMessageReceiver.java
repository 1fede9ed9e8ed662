// Stand-in for the Meizu push SDK's MzPushMessageReceiver (com.meizu.cloud.pushsdk): the receiver
// the app extends; the registration broadcast becomes onRegisterStatus.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the register feedback broadcast becomes a callback, always with the success code;
        // the other abstract callbacks are never called here, unlike the Meizu SDK, which delivers
        // those statuses too.
        if (intent != null && PushManager.ACTION_REGISTER_FEEDBACK.equals(intent.getAction())) {
            RegisterStatus status = new RegisterStatus();
            status.setCode(RegisterStatus.SUCCESS_CODE);
            status.setPushId(intent.getStringExtra("pushId"));
            onRegisterStatus(context, status);
        }
    }

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);
}
