/*
 * onSuccess receives the state as a DeviceIsWarehousingModel from the response; onError receives a
 * numeric code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;

/**
 * Warehousing state of a device.
 */
public interface IDeviceIsWarehousingModelCallback {

    void onSuccess(GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel deviceIsWarehousingModel);

    void onError(int code, String msg);
}
