package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.DeviceCheckTrialModel;

/**
 * Whether a device may take the cloud storage trial.
 */
public interface IDeviceCheckTrialCallback {

    void onSuccess(DeviceCheckTrialModel deviceCheckTrialModel);

    void onError(int code, String msg);
}
