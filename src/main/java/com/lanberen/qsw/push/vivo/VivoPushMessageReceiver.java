/*
 * Receives vivo push SDK callbacks for the registration id, pass-through messages and notification
 * clicks. Each override calls the superclass and then only logs the value under the tag "vivo".
 */
package com.lanberen.qsw.push.vivo;

import app.util.Logger;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
        @Override
        public void onReceiveRegId(Context context, String regId)
        {
            super.onReceiveRegId(context, regId);
            // The registration id is logged here but is not stored or forwarded by this class.
            Logger.logWithTag("vivo", " onReceiveRegId= " + regId);

        }

        //消息透传：接收 push 消息推送
        @Override
        public void onTransmissionMessage(Context context, UnvarnishedMessage message)
        {
            super.onTransmissionMessage(context, message);
            Logger.logWithTag("vivo", " onTransmissionMessage= " + message.getMessage());
        }

        //通知消息点击
        @Override
        public void onNotificationMessageClicked(Context context, UPSNotificationMessage message)
        {
            super.onNotificationMessageClicked(context, message);
            Logger.logWithTag("vivo", " onTransmissionMessage= " + message.toString());
        }
}
