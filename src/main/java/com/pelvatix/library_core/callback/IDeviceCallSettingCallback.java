/*
 * onSuccess gets the calls as one DeviceCallSettingList from the response; onError gets a code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;

/**
 * Call list of a device.
 */
public interface IDeviceCallSettingCallback {

    void onSuccess(GetDeviceCallSettingListRes.DeviceCallSettingList deviceCallSettingList);

    void onError(int code, String msg);
}
