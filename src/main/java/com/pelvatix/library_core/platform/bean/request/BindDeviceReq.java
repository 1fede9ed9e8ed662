/*
 * Carries only the uid of the device to bind, fixed at construction.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of bindDevice.
 */
public class BindDeviceReq {

    private String uid;

    public BindDeviceReq(String uid) {
        this.uid = uid;
    }
}
