/*
 * Holds the openId and new password for updatePassword; only the constructor sets them.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of updatePassword.
 */
public class UpdatePasswordReq {

    private String openId;
    private String password;

    public UpdatePasswordReq(String openId, String password) {
        this.openId = openId;
        this.password = password;
    }
}
