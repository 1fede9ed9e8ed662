package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CloudStatusModel;

/**
 * Cloud storage state of a device.
 */
public interface ICloudStatusCallback {

    void onSuccess(CloudStatusModel cloudStatusModel);

    void onError(int code, String msg);
}
