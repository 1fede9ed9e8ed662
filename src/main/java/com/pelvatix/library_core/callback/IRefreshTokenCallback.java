/*
 * Reports the token model nested in the refresh response, or an error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;

/**
 * New token after a refresh.
 */
public interface IRefreshTokenCallback {

    void onSuccess(RefreshTokenRes.RefreshTokenModel refreshTokenModel);

    void onError(int code, String msg);
}
