/*
 * One shape serves both the online and the offline calls.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of online and offline.
 */
public class OnlineOrOfflineReq {

    private String phone;
    private String token;
    private String clientId;
    private int appCode;

    /**
     * phone, token and clientId are all Strings taken by position, so swapping token and clientId
     * still compiles.
     */
    public OnlineOrOfflineReq(String phone, String token, String clientId, int appCode) {
        this.phone = phone;
        this.token = token;
        this.clientId = clientId;
        this.appCode = appCode;
    }
}
