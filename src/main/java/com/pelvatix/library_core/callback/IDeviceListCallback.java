/*
 * onSuccess receives the page as a DeviceListModel; onError receives a code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * One page of devices.
 */
public interface IDeviceListCallback {

    void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel);

    void onError(int code, String msg);
}
