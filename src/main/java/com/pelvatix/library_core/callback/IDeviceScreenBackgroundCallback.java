/*
 * onSuccess receives the images as one DeviceScreenImageList from the response; onError receives a
 * numeric code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;

/**
 * Screen background images of a device.
 */
public interface IDeviceScreenBackgroundCallback {

    void onSuccess(GetDeviceScreenBackgroundRes.DeviceScreenImageList deviceScreenImageList);

    void onError(int code, String msg);
}
