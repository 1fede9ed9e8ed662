// Stand-in for the Meizu push SDK's ActVideoSetting (com.meizu.cloud.pushsdk.notification.model):
// the video attached to a pushed notification.
package com.meizu.cloud.pushsdk.notification.model;

import java.io.Serializable;

public class ActVideoSetting implements Serializable {
    private boolean wifiDisplay;
    private String actUrl;

    public boolean isWifiDisplay() {
        return wifiDisplay;
    }

    public void setWifiDisplay(boolean wifiDisplay) {
        this.wifiDisplay = wifiDisplay;
    }

    public String getActUrl() {
        return actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }
}
