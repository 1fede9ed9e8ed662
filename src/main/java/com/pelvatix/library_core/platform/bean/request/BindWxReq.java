/*
 * Carries an openId with the profile values sex, nickName and city; all four are Strings, so sex
 * is sent as text.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of bindWx.
 */
public class BindWxReq {

    private String openId;
    private String sex;
    private String nickName;
    private String city;

    public BindWxReq(String openId, String sex, String nickName, String city) {
        this.openId = openId;
        this.sex = sex;
        this.nickName = nickName;
        this.city = city;
    }
}
