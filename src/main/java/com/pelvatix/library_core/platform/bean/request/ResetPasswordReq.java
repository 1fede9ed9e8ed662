/*
 * Sends the phone with the new password and its repeat; the class does not compare the two.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of resetPassword.
 */
public class ResetPasswordReq {

    private String phone;
    private String password;
    private String rePassword;

    public ResetPasswordReq(String phone, String password, String rePassword) {
        this.phone = phone;
        this.password = password;
        this.rePassword = rePassword;
    }
}
