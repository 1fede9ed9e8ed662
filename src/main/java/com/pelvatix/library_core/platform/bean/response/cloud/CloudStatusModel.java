/*
 * Wraps a single cloud status code; the value is stored as given, and nothing here checks that it
 * is 0 or 1.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

public class CloudStatusModel {

    private int cloudStatus; //0-代表暂未开通;1-代表已开通

    public CloudStatusModel(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    @Override
    public String toString() {
        return "CloudStatusModel{" +
                "cloudStatus=" + cloudStatus +
                '}';
    }
}
