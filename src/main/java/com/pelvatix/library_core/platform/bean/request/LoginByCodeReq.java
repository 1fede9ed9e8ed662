/*
 * Pairs the phone with a login code, phone first, which is the reverse of CheckCodeReq's order.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of loginByCode.
 */
public class LoginByCodeReq {

    private String phone;
    private String code;

    public LoginByCodeReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
