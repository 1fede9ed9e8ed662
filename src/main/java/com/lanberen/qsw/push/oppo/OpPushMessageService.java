/*
 * Handles HeyTap push data messages by letting the SDK base class process each one and then
 * logging it.
 */
package com.lanberen.qsw.push.oppo;

import app.util.Logger;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

/**
 * oppo 透传消息
 */
public class OpPushMessageService extends DataMessageCallbackService {
    @Override
    public final void processMessage(final Context context, final DataMessage dataMessage) {
        // The incoming context goes to the base class as is, whereas OppoPushMessageService passes
        // the application context.
        super.processMessage(context, dataMessage);
        Logger.info("Receive SptDataMessage:" + dataMessage.toString());
    }
}
