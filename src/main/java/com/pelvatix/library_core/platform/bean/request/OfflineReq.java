/*
 * Carries the phone and an int appCode only, without the token and clientId of OnlineOrOfflineReq.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of factoryOffline.
 */
public class OfflineReq {

    private String phone;
    private int appCode;

    public OfflineReq(String phone, int appCode) {
        this.phone = phone;
        this.appCode = appCode;
    }
}
