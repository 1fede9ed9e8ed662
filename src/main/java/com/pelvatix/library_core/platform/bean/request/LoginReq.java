/*
 * Pairs phone and password, both Strings taken by position and fixed at construction.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of login.
 */
public class LoginReq {

    private String phone;
    private String password;

    public LoginReq(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
