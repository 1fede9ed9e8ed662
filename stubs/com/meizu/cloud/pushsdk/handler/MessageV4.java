// Stand-in for the Meizu push SDK's MessageV4 (com.meizu.cloud.pushsdk.handler): a MessageV3 with
// its video setting.
package com.meizu.cloud.pushsdk.handler;

import com.meizu.cloud.pushsdk.notification.model.ActVideoSetting;

public class MessageV4 extends MessageV3 {
    private ActVideoSetting actVideoSetting;

    /** Copies the message; a MessageV4 passed in keeps its video setting. */
    public static MessageV4 parse(MessageV3 messageV3) {
        MessageV4 messageV4 = new MessageV4();
        messageV4.setTitle(messageV3.getTitle());
        messageV4.setContent(messageV3.getContent());
        messageV4.setUploadDataPackageName(messageV3.getUploadDataPackageName());
        messageV4.setNotificationStyle(messageV3.getNotificationStyle());
        if (messageV3 instanceof MessageV4) {
            messageV4.actVideoSetting = ((MessageV4) messageV3).actVideoSetting;
        }
        return messageV4;
    }

    public ActVideoSetting getActVideoSetting() {
        return actVideoSetting;
    }

    public void setActVideoSetting(ActVideoSetting actVideoSetting) {
        this.actVideoSetting = actVideoSetting;
    }
}
