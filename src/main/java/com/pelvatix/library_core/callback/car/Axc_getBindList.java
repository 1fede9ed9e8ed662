/*
 * ICarManger.getBindList passes back the whole GetDeviceListRes, not just its data, or an error
 * code and message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * Vehicle platform result: GetDeviceListRes.
 */
public interface Axc_getBindList {

    void onSuccess(GetDeviceListRes getDeviceListRes);

    void onError(int code, String msg);
}
