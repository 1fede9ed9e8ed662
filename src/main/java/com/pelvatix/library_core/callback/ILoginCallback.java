/*
 * Hands back the logged-in User on success, else an error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.login.User;

/**
 * Logged-in user.
 */
public interface ILoginCallback {

    void onSuccess(User user);

    void onError(int code, String msg);
}
