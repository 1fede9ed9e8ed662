package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of factoryOnline. Carries cid and appFlag where OnlineOrOfflineReq carries token and
 * clientId.
 */
public class OnlineReq {

    private String phone;
    private String cid;
    private int appCode;
    private int appFlag;

    public OnlineReq(String phone, String cid, int appCode, int appFlag) {
        this.phone = phone;
        this.cid = cid;
        this.appCode = appCode;
        this.appFlag = appFlag;
    }
}
