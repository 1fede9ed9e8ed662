/*
 * Defines the payload type of a user-information response: UserResult is a BaseResponse
 * parameterised with its nested UserEntity, so the generic response wrapper carries one UserEntity
 * as its typed content. UserEntity is a plain mutable holder of account, device, login and binding
 * fields, each with a getter and setter and no logic or validation. Timestamps are kept as strings
 * exactly as set, with no parsing here.
 */
package com.lanberen.qsw.model;

import com.lanberen.qsw.http.BaseResponse;

/**
 * The type argument is what ties the response wrapper to UserEntity, so renaming the nested class
 * means changing this argument too.
 */
public class UserResult extends BaseResponse<UserResult.UserEntity>{

    /**
     * Static nested class, so it can be created without a UserResult instance; it has an implicit
     * no-argument constructor and a setter for every field.
     */
    public static class UserEntity {

        private int adServingStatus;

        private String appleId;

        private String avatar;

        /**
         * Held as a raw string like the other time fields; no date format is enforced, so callers
         * must parse it themselves.
         */
        private String createTime;

        private int deptId;

        private String lastLoginTime;

        /**
         * loginPhoneModel, loginPhoneType and mobileDeviceUniqueId share their names with the keys
         * MyPush.uploadLoginPhoneType sends, where the model is the device manufacturer and the
         * type is always 2.
         */
        private String loginPhoneModel;

        private int loginPhoneType;

        /**
         * Held as int here, whereas the MQTT payload models keep memberUserId as long.
         */
        private int memberUserId;

        private String mobileDeviceUniqueId;

        private String nickName;

        private String openId;

        private String password;

        private String registerTime;

        private String sex;

        /**
         * Like the other int fields, reads 0 if never set; this class gives 0 no special meaning.
         */
        private int status;

        private String unionId;

        private String userName;

        private String wxBindingTime;

        public int getAdServingStatus() {
            return adServingStatus;
        }

        public void setAdServingStatus(int adServingStatus) {
            this.adServingStatus = adServingStatus;
        }

        public String getAppleId() {
            return appleId;
        }

        public void setAppleId(String appleId) {
            this.appleId = appleId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getLoginPhoneModel() {
            return loginPhoneModel;
        }

        public void setLoginPhoneModel(String loginPhoneModel) {
            this.loginPhoneModel = loginPhoneModel;
        }

        public int getLoginPhoneType() {
            return loginPhoneType;
        }

        public void setLoginPhoneType(int loginPhoneType) {
            this.loginPhoneType = loginPhoneType;
        }

        public int getMemberUserId() {
            return memberUserId;
        }

        public void setMemberUserId(int memberUserId) {
            this.memberUserId = memberUserId;
        }

        public String getMobileDeviceUniqueId() {
            return mobileDeviceUniqueId;
        }

        public void setMobileDeviceUniqueId(String mobileDeviceUniqueId) {
            this.mobileDeviceUniqueId = mobileDeviceUniqueId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWxBindingTime() {
            return wxBindingTime;
        }

        public void setWxBindingTime(String wxBindingTime) {
            this.wxBindingTime = wxBindingTime;
        }
    }
}
