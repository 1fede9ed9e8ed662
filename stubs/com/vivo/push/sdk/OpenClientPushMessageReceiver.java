// Stand-in for the vivo push SDK's OpenClientPushMessageReceiver (com.vivo.push.sdk): the receiver
// the app extends; the "com.vivo.pushclient.action.RECEIVE" broadcast becomes onReceiveRegId,
// onTransmissionMessage or onNotificationMessageClicked by its "type".
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("type");
        if ("regId".equals(type)) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if ("transmission".equals(type)) {
            onTransmissionMessage(context, new UnvarnishedMessage(intent.getStringExtra("message")));
        } else if ("click".equals(type)) {
            onNotificationMessageClicked(context,
                    new UPSNotificationMessage(intent.getStringExtra("title"), intent.getStringExtra("content")));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
