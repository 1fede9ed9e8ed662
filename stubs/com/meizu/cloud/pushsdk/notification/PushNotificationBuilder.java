// Stand-in for the Meizu push SDK's PushNotificationBuilder (com.meizu.cloud.pushsdk.notification):
// the icons and texts the SDK builds notifications with.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
    private int statusBarIcon;

    public int getStatusBarIcon() {
        return statusBarIcon;
    }

    public void setStatusBarIcon(int statusBarIcon) {
        this.statusBarIcon = statusBarIcon;
    }
}
