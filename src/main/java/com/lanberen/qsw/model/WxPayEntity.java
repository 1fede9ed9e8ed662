/*
 * Read-only holder of seven string fields with getters but no setters or constructor arguments, so
 * only reflection-based filling can set them; each getter returns its field as stored, null if
 * never filled.
 */
package com.lanberen.qsw.model;

/**
 * The backend's WeChat pay order, copied into a PayReq.
 */
public class WxPayEntity {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
