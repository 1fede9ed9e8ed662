/*
 * Carries only the uid of the device whose details are asked for.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of getDeviceDetailInfo.
 */
public class GetDeviceDetailInfoReq {

    private String uid;

    public GetDeviceDetailInfoReq(String uid) {
        this.uid = uid;
    }
}
