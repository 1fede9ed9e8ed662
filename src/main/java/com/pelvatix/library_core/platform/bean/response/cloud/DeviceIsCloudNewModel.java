/*
 * Holds a single int flag read under the key isCloudNew; no method here checks its range or turns
 * it into a boolean.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

public class DeviceIsCloudNewModel {

    //设备是否是新版云存设备 0-否；1-是
    private int isCloudNew;

    public DeviceIsCloudNewModel(int isCloudNew) {
        this.isCloudNew = isCloudNew;
    }

    public int getIsCloudNew() {
        return isCloudNew;
    }

    public void setIsCloudNew(int isCloudNew) {
        this.isCloudNew = isCloudNew;
    }

    @Override
    public String toString() {
        return "DeviceIsCloudNewModel{" +
                "isCloudNew=" + isCloudNew +
                '}';
    }
}
