/*
 * Models the data of a phone-info response. GetPhoneInfoRes passes Data to BaseRes, Data wraps a
 * single PhoneInfo, and PhoneInfo holds two int fields and an openid string, with getters, setters
 * and toString and no checks.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetPhoneInfoRes extends BaseRes<GetPhoneInfoRes.Data> {

    /**
     * Has only the implicit no-argument constructor, so phoneInfo stays null until set, and
     * toString then prints phoneInfo=null.
     */
    public class Data {
        private PhoneInfo phoneInfo;

        public PhoneInfo getPhoneInfo() {
            return phoneInfo;
        }

        public void setPhoneInfo(PhoneInfo phoneInfo) {
            this.phoneInfo = phoneInfo;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "phoneInfo=" + phoneInfo +
                    '}';
        }
    }

    public class PhoneInfo {
        /**
         * Both flags are ints rather than booleans, so callers compare numbers; an unset field
         * reads 0.
         */
        private int isRegister;  //是否是注册用户
        private int isBound;   //是否已绑定
        private String openid;

        public int getIsBound() {
            return isBound;
        }

        public int getIsRegister() {
            return isRegister;
        }

        public String getOpenid() {
            return openid;
        }

        public void setIsBound(int isBound) {
            this.isBound = isBound;
        }

        public void setIsRegister(int isRegister) {
            this.isRegister = isRegister;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        @Override
        public String toString() {
            // Unlike the String fields in the other classes here, openid is printed without
            // quotes, so a null shows as openid=null.
            return "PhoneInfo{" +
                    "isRegister=" + isRegister +
                    ", isBound=" + isBound +
                    ", openid=" + openid +
                    '}';
        }
    }
}
