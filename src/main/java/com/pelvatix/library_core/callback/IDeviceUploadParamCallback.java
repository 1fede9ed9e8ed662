package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;

/**
 * Parameters the camera last uploaded to the platform.
 */
public interface IDeviceUploadParamCallback {

    void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam);

    void onError(int code, String msg);
}
