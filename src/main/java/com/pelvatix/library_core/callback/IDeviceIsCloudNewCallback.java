package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.DeviceIsCloudNewModel;

/**
 * Whether a device uses the new cloud storage.
 */
public interface IDeviceIsCloudNewCallback {

    void onSuccess(DeviceIsCloudNewModel deviceIsCloudNewModel);

    void onError(int code, String msg);
}
