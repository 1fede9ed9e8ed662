/*
 * Holds a new account as seven Strings, including the times and the login IP, all fixed at
 * construction.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of register. The order differs from saveUserWithPhone's: lastLoginIp and countryNo come
 * before lastLoginTime.
 */
public class RegisterReq {

    private String name;
    private String password;
    private String email;
    private String createTime;
    private String lastLoginIp;
    private String countryNo;
    private String lastLoginTime;

    /**
     * All seven parameters are Strings, so passing them in saveUserWithPhone's order still
     * compiles but fills the wrong keys.
     */
    public RegisterReq(String name, String password, String email, String createTime, String lastLoginIp, String countryNo, String lastLoginTime) {
        this.name = name;
        this.password = password;
        this.email = email;
        this.createTime = createTime;
        this.lastLoginIp = lastLoginIp;
        this.countryNo = countryNo;
        this.lastLoginTime = lastLoginTime;
    }
}
