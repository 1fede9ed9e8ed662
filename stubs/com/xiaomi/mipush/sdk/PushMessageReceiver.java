// Stand-in for the Xiaomi MiPush SDK's PushMessageReceiver (com.xiaomi.mipush.sdk): the receiver
// the app extends. It turns the "com.xiaomi.mipush.RECEIVE_MESSAGE" broadcast into command results
// (onCommandResult, and onReceiveRegisterResult for "register") or a notification click.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        if (intent.hasExtra(MiPushCommandMessage.KEY_COMMAND)) {
            MiPushCommandMessage message = MiPushCommandMessage.fromBundle(intent.getExtras());
            onCommandResult(context, message);
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
        } else if (intent.getBooleanExtra("notificationClicked", false)) {
            onNotificationMessageClicked(context, MiPushMessage.fromBundle(intent.getExtras()));
        }
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
