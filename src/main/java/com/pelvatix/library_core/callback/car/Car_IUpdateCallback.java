/*
 * ICarManger.getLastedAppVersion passes the whole GetCurrentVersionRes here, unlike
 * IUpdateCallback, which receives only its AppVersion.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;

/**
 * Vehicle platform result: GetCurrentVersionRes.
 */
public interface Car_IUpdateCallback {

    void onSuccess(GetCurrentVersionRes getCurrentVersionRes);

    void onError(int code, String msg);
}
