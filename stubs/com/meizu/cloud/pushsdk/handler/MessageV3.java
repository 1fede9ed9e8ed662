// Stand-in for the Meizu push SDK's MessageV3 (com.meizu.cloud.pushsdk.handler): a pushed message.
package com.meizu.cloud.pushsdk.handler;

import com.meizu.cloud.pushsdk.notification.model.NotificationStyle;

import java.io.Serializable;

/**
 * Only title, content, upload package name and style are held here; the SDK's MessageV3 carries
 * more fields, such as task id and click type.
 */
public class MessageV3 implements Serializable {
    private String title;
    private String content;
    private String uploadDataPackageName;
    private NotificationStyle notificationStyle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUploadDataPackageName() {
        return uploadDataPackageName;
    }

    public void setUploadDataPackageName(String uploadDataPackageName) {
        this.uploadDataPackageName = uploadDataPackageName;
    }

    public NotificationStyle getNotificationStyle() {
        return notificationStyle;
    }

    public void setNotificationStyle(NotificationStyle notificationStyle) {
        this.notificationStyle = notificationStyle;
    }
}
