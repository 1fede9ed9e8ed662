/*
 * Reports a request's outcome either as the parsed device software info response or as an error
 * code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;

/**
 * Firmware information of a device.
 */
public interface IDeviceUpdateInfoCallback {

    void onSuccess(GetDeviceSoftInfoRes res);

    void onError(int code, String msg);
}
