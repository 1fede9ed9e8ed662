/*
 * Pairs email and password credentials with a third-party openid and nickname, all fixed at
 * construction.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of bindUserWithLoginOfThird.
 */
public class BindUserWithLoginReq {

    private String email;
    private String password;
    private int controllerType;
    private String openid;
    private String nickname;

    /**
     * Email and password are both Strings taken by position, so swapping them still compiles.
     */
    public BindUserWithLoginReq(String email, String password, int controllerType, String openid, String nickname) {
        this.email = email;
        this.password = password;
        this.controllerType = controllerType;
        this.openid = openid;
        this.nickname = nickname;
    }
}
