/*
 * onSuccess receives the DeviceBindInfo from the bind response; onError receives a code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;

/**
 * Result of binding a device.
 */
public interface IBindDeviceCallback {

    void onSuccess(BindDeviceRes.DeviceBindInfo deviceBindInfo);

    void onError(int code, String msg);
}
