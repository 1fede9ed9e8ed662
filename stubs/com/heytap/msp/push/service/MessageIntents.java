// Part of the HeyTap (OPPO) push stand-in (com.heytap.msp.push.service): reads a DataMessage from
// a service start intent.
package com.heytap.msp.push.service;

import android.content.Intent;

import com.heytap.msp.push.mode.DataMessage;

final class MessageIntents {
    private MessageIntents() {
    }

    static DataMessage toDataMessage(Intent intent) {
        if (intent == null || !intent.hasExtra("content")) {
            return null;
        }
        DataMessage message = new DataMessage();
        message.setMessageID(intent.getStringExtra("messageID"));
        message.setTitle(intent.getStringExtra("title"));
        message.setContent(intent.getStringExtra("content"));
        return message;
    }
}
