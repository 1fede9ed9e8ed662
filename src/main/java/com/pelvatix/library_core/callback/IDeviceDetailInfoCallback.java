/*
 * onSuccess receives the device as a CameraModel; onError receives a code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * Details of one device.
 */
public interface IDeviceDetailInfoCallback {

    void onSuccess(GetDeviceListRes.CameraModel cameraModel);

    void onError(int code, String msg);
}
