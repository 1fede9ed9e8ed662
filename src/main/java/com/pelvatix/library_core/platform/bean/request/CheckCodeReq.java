package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of checkCode, checkCodeForPassword and checkCodeForThird. The code comes first.
 */
public class CheckCodeReq {

    private String code;
    private String phone;

    public CheckCodeReq(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }
}
