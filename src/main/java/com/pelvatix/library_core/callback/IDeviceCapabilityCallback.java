/*
 * onSuccess receives the whole DeviceCapabilitySet; onError receives a numeric code and a message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;

/**
 * Capability set of a device.
 */
public interface IDeviceCapabilityCallback {

    void onSuccess(DeviceCapabilitySet deviceCapabilitySet);

    void onError(int code, String msg);
}
