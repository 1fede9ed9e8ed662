/*
 * Has the same shape as CheckEmailCodeReq, email before code; only the call that sends it differs.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of checkResetPWEmailCode.
 */
public class CheckResetPWEmailCodeReq {

    private String email;
    private String code;

    public CheckResetPWEmailCodeReq(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
