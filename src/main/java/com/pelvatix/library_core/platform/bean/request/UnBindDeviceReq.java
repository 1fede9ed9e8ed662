/*
 * Carries only the uid of the device to unbind.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of unBindDevice.
 */
public class UnBindDeviceReq {

    private String uid;

    public UnBindDeviceReq(String uid) {
        this.uid = uid;
    }
}
