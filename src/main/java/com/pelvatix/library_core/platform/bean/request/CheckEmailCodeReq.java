/*
 * Pairs an email with the code to check, both Strings; the email comes first, unlike CheckCodeReq.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of checkEmailCode.
 */
public class CheckEmailCodeReq {

    private String email;
    private String code;

    public CheckEmailCodeReq(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
