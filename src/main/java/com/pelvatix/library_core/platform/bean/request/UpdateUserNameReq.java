/*
 * Carries only the new nickname; no user id is sent with it.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of updateUserName.
 */
public class UpdateUserNameReq {

    private String nickname;

    public UpdateUserNameReq(String nickname) {
        this.nickname = nickname;
    }
}
