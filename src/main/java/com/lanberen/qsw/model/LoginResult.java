/*
 * Models a login response by extending BaseResponse with LoginInfo as its type argument, so
 * whatever BaseResponse declares with that type parameter is typed as LoginInfo here. LoginInfo
 * carries the token, its expires_in value, several ids and a success flag, and it nests a UserInfo
 * with the account's user fields. Both nested classes are static and use only the implicit
 * constructor, so either one can be created alone and filled through its setters.
 */
package com.lanberen.qsw.model;

import com.lanberen.qsw.http.BaseResponse;

public class LoginResult extends BaseResponse<LoginResult.LoginInfo> {


    public static class LoginInfo {
        /**
         * expires_in is a bare int whose unit is not stated here. The underscore in the name
         * carries over into getExpires_in and setExpires_in.
         */
        private int expires_in;
        /**
         * LoginInfo stores memberUserId as an int, while the nested UserInfo stores its
         * memberUserId as a long, and nothing here keeps the two values in agreement.
         */
        private int memberUserId;
        private String token, openId, unionId;
        private UserInfo memberUser;
        /**
         * Defaults to false, so a LoginInfo whose success was never set reports no success.
         */
        private boolean success;

        public int getExpires_in() {
            return expires_in;
        }

        public UserInfo getMemberUser() {
            return memberUser;
        }

        public int getMemberUserId() {
            return memberUserId;
        }

        public String getOpenId() {
            return openId;
        }

        public String getToken() {
            return token;
        }

        public String getUnionId() {
            return unionId;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setMemberUser(UserInfo memberUser) {
            this.memberUser = memberUser;
        }

        public void setMemberUserId(int memberUserId) {
            this.memberUserId = memberUserId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }
    }

    public static class UserInfo {

        /**
         * Every field stays null, or 0 for the id, until its setter runs, and nothing here checks
         * any of the stored values.
         */
        private long memberUserId;
        private String mobileDeviceUniqueId;
        private String nickName;
        private String password;
        private String userName;

        public long getMemberUserId() {
            return memberUserId;
        }

        public String getMobileDeviceUniqueId() {
            return mobileDeviceUniqueId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPassword() {
            return password;
        }

        public String getUserName() {
            return userName;
        }

        public void setMemberUserId(long memberUserId) {
            this.memberUserId = memberUserId;
        }

        public void setMobileDeviceUniqueId(String mobileDeviceUniqueId) {
            this.mobileDeviceUniqueId = mobileDeviceUniqueId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
