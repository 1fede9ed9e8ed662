/*
 * onSuccess receives the DeviceBindInfo from the binding-info response; onError a code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetBindDeviceInfoRes;

/**
 * Binding state of a device.
 */
public interface IDeviceBindCallback {

    void onSuccess(GetBindDeviceInfoRes.DeviceBindInfo deviceBindInfo);

    void onError(int code, String msg);
}
