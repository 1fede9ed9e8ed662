/*
 * Reports the AppVersion nested in the current-version response, or an error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;

/**
 * Latest app version.
 */
public interface IUpdateCallback {

    void onSuccess(GetCurrentVersionRes.AppVersion appVersion);

    void onError(int code, String msg);
}
