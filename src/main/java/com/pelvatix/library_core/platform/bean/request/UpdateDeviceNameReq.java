/*
 * Holds the device uid and its new name for updateDeviceName; there are no setters, so the
 * constructor fixes both.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of updateDeviceName.
 */
public class UpdateDeviceNameReq {

    private String uid;
    private String deviceName;

    public UpdateDeviceNameReq(String uid, String deviceName) {
        this.uid = uid;
        this.deviceName = deviceName;
    }
}
