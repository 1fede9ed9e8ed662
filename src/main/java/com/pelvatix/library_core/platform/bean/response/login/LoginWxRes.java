/*
 * Response for the wx login path. It has the same shape as LoginRes: BaseRes is typed to a
 * UserInfo that pairs a User with an ArrayList of AdvertPolicy.
 */
package com.pelvatix.library_core.platform.bean.response.login;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.AdvertPolicy;

import java.util.ArrayList;

public class LoginWxRes extends BaseRes<LoginWxRes.UserInfo> {

    /**
     * Declared without static, so each UserInfo needs an enclosing LoginWxRes instance and is
     * built as wxRes.new UserInfo().
     */
    public class UserInfo {

        private User user;
        private ArrayList<AdvertPolicy> advertPolicy;

        public UserInfo() {

        }

        public UserInfo(User user, ArrayList<AdvertPolicy> advertPolicy) {
            this.user = user;
            this.advertPolicy = advertPolicy;
        }

        public ArrayList<AdvertPolicy> getAdvertPolicy() {
            return advertPolicy;
        }

        public User getUser() {
            return user;
        }

        public void setAdvertPolicy(ArrayList<AdvertPolicy> advertPolicy) {
            this.advertPolicy = advertPolicy;
        }

        public void setUser(User user) {
            this.user = user;
        }

        @Override
        public String toString() {
            return new StringBuffer("UserInfo{").append("user=").append(user).append("advertPolicy=").append(advertPolicy)
                    .append('}').toString();
        }
    }
}
