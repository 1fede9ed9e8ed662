/*
 * Wraps one trial flag; the int is stored as given, so any value beyond 0 and 1 passes through
 * unchecked.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

public class DeviceCheckTrialModel {

    private int isTrial; //设备是否拥有试用体验 0-否；1-是

    public DeviceCheckTrialModel(int isTrial) {
        this.isTrial = isTrial;
    }

    public int getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    @Override
    public String toString() {
        return "DeviceCheckTrialModel{" +
                "isTrial=" + isTrial +
                '}';
    }
}
