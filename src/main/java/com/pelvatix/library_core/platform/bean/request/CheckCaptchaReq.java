/*
 * Sends an email, a uuid and a captcha answer together; all three are Strings, fixed at
 * construction and taken by position.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of checkCaptcha.
 */
public class CheckCaptchaReq {

    private String email;
    private String uuid;
    private String captcha;

    public CheckCaptchaReq(String email, String uuid, String captcha) {
        this.email = email;
        this.uuid = uuid;
        this.captcha = captcha;
    }
}
