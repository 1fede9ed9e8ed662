/*
 * Carries only the openId to log in with.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of loginWx.
 */
public class LoginWxReq {

    private String openId;

    public LoginWxReq(String openId) {
        this.openId = openId;
    }
}
