/*
 * Wraps the user returned by bindUserWithLoginOfThird one level down, inside a UserInfo payload.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.login.User;

/**
 * Reply of bindUserWithLoginOfThird. The user carries the new token, which PlatformManager stores.
 */
public class BindUserWithLoginRes extends BaseRes<BindUserWithLoginRes.UserInfo> {

    /**
     * A non-static inner class, so each instance belongs to an enclosing response.
     */
    public class UserInfo {
        private User user;

        public User getUser() {
            return user;
        }

        @Override
        public String toString() {
            // Prints "null" for the user when none was set.
            return "UserInfo{" +
                    "user=" + user +
                    '}';
        }
    }
}
