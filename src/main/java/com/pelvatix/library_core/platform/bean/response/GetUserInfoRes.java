/*
 * Wraps the signed-in user from getUserInfo one level down, inside a UserInfo payload.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.login.User;

/**
 * Reply of getUserInfo: the signed-in user.
 */
public class GetUserInfoRes extends BaseRes<GetUserInfoRes.UserInfo> {

    public class UserInfo {
        private User user;

        /**
         * Null when the payload carries no user.
         */
        public User getUser() {
            return user;
        }
    }
}
