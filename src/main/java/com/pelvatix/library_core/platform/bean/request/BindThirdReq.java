/*
 * Carries the third-party account type as an int, plus its openid and a display name, all fixed at
 * construction.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of bindThird.
 */
public class BindThirdReq {

    private int thirdType;
    private String openid;
    private String wxName;

    public BindThirdReq(int thirdType, String openid, String wxName) {
        this.thirdType = thirdType;
        this.openid = openid;
        this.wxName = wxName;
    }
}
