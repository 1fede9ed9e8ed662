/*
 * Handles HeyTap data messages through the compatibility callback service. The SDK base class
 * processes each message first, and the message is then logged.
 */
package com.lanberen.qsw.push.oppo;

import app.util.Logger;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

/**
 * oppo 透传消息
 */
public class OppoPushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public final void processMessage(final Context context, final DataMessage dataMessage) {
        // The base class receives the application context rather than the context passed into this
        // method.
        super.processMessage(context.getApplicationContext(), dataMessage);
        Logger.info("Receive SptDataMessage:" + dataMessage.toString());
    }
}
