/*
 * Account data carried inside the login responses' UserInfo. It holds identity Strings, two
 * numeric fields and two int status fields, an optional AdvertPolicy list, a nested Config and a
 * long registration time. Four constructors fill progressively more of these fields, so which ones
 * stay at null or 0 depends on the constructor chosen. toString prints every field, with config
 * and advertPolicy rendered through their own toString.
 */
package com.pelvatix.library_core.platform.bean.response.login;

import com.pelvatix.library_core.platform.bean.response.AdvertPolicy;

import java.util.ArrayList;

public class User {

    private String userId;
    private String token;
    private String nickName;
    private String phone;
    private String wxId;
    private long num;
    /**
     * Plain ints, so they read 0 when no constructor or setter supplied them.
     */
    private int advertStatus;
    private int isRegister;

    /**
     * Separate from the advertPolicy list in the login responses' UserInfo. None of the classes
     * here copies one into the other.
     */
    private ArrayList<AdvertPolicy> advertPolicy; //广告策略
    private Config config;  // 用户配置
    /**
     * Filled only by the eleven-argument constructor or setRegTime; otherwise it stays 0.
     */
    private long regTime;   // 用户注册时间

    /**
     * All reference fields start null and the numeric ones start at 0.
     */
    public User() {

    }

    /**
     * Sets only the first eight fields. advertPolicy and config stay null and regTime stays 0.
     */
    public User(String userId, String token, String nickName, String phone, String wxId, long num, int advertStatus, int isRegister) {
        this.userId = userId;
        this.token = token;
        this.nickName = nickName;
        this.phone = phone;
        this.wxId = wxId;
        this.num = num;
        this.advertStatus = advertStatus;
        this.isRegister = isRegister;
    }

    /**
     * Adds config on top of the eight base fields, while advertPolicy remains null and regTime 0.
     */
    public User(String userId, String token, String nickName, String phone, String wxId, long num, int advertStatus, int isRegister, Config config) {
        this.userId = userId;
        this.token = token;
        this.nickName = nickName;
        this.phone = phone;
        this.wxId = wxId;
        this.num = num;
        this.advertStatus = advertStatus;
        this.isRegister = isRegister;
        this.config = config;
    }

    /**
     * Adds advertPolicy before config. regTime is the only field left at its default of 0.
     */
    public User(String userId, String token, String nickName, String phone, String wxId, long num, int advertStatus, int isRegister,
                ArrayList<AdvertPolicy> advertPolicy, Config config) {
        this.userId = userId;
        this.token = token;
        this.nickName = nickName;
        this.phone = phone;
        this.wxId = wxId;
        this.num = num;
        this.advertStatus = advertStatus;
        this.isRegister = isRegister;
        this.advertPolicy = advertPolicy;
        this.config = config;
    }

    /**
     * The one constructor that fills all eleven fields.
     */
    public User(String userId, String token, String nickName, String phone, String wxId, long num, int advertStatus, int isRegister,
                ArrayList<AdvertPolicy> advertPolicy, Config config, long regTime) {
        this.userId = userId;
        this.token = token;
        this.nickName = nickName;
        this.phone = phone;
        this.wxId = wxId;
        this.num = num;
        this.advertStatus = advertStatus;
        this.isRegister = isRegister;
        this.advertPolicy = advertPolicy;
        this.config = config;
        this.regTime = regTime;
    }

    public ArrayList<AdvertPolicy> getAdvertPolicy() {
        return advertPolicy;
    }

    public int getAdvertStatus() {
        return advertStatus;
    }

    public Config getConfig() {
        return config;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public String getNickName() {
        return nickName;
    }

    public long getNum() {
        return num;
    }

    public String getPhone() {
        return phone;
    }

    public long getRegTime() {
        return regTime;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getWxId() {
        return wxId;
    }

    public void setAdvertPolicy(ArrayList<AdvertPolicy> advertPolicy) {
        this.advertPolicy = advertPolicy;
    }

    public void setAdvertStatus(int advertStatus) {
        this.advertStatus = advertStatus;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    @Override
    public String toString() {
        // A nested Config prints inline, for example config=Config{cloudGuide=0, ...,
        // cloudRecordSpeed=0}. A null config or list prints as null.
        return new StringBuffer("User{").append("userId='").append(userId).append("', token='").append(token)
                .append("', nickName='").append(nickName).append("', phone='").append(phone)
                .append("', wxId='").append(wxId).append("', num=").append(num)
                .append(", advertStatus=").append(advertStatus).append(", isRegister=")
                .append(isRegister).append(", advertPolicy=").append(advertPolicy)
                .append(", config=").append(config).append(", regTime=").append(regTime)
                .append('}').toString();
    }
}
