/*
 * Carries only the thirdType to unbind, with no openid, unlike BindThirdReq.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of unBindThird.
 */
public class UnBindThirdReq {

    private int thirdType;

    public UnBindThirdReq(int thirdType) {
        this.thirdType = thirdType;
    }
}
