/*
 * onSuccess gets one DevicesCloudInfo covering the devices; onError gets a code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.GetDevicesCloudRes;

/**
 * Cloud storage packages of several devices.
 */
public interface IDeviceCloudCallback {

    void onSuccess(GetDevicesCloudRes.DevicesCloudInfo devicesCloudInfo);

    void onError(int code, String msg);
}
