// Stand-in for the Meizu push SDK's NotificationStyle (com.meizu.cloud.pushsdk.notification.model):
// the expanded form of a pushed notification.
package com.meizu.cloud.pushsdk.notification.model;

import java.io.Serializable;

public class NotificationStyle implements Serializable {
    private String expandableText;
    private String expandableImageUrl;

    public String getExpandableText() {
        return expandableText;
    }

    public void setExpandableText(String expandableText) {
        this.expandableText = expandableText;
    }

    public String getExpandableImageUrl() {
        return expandableImageUrl;
    }

    public void setExpandableImageUrl(String expandableImageUrl) {
        this.expandableImageUrl = expandableImageUrl;
    }
}
