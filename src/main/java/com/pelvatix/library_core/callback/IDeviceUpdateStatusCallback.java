package com.pelvatix.library_core.callback;

/**
 * Firmware update state of a device.
 */
public interface IDeviceUpdateStatusCallback {

    void onSuccess(int updateStatus);

    void onError(int code, String msg);
}
