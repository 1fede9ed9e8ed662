package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of updateDeviceName. Callers read only code and message.
 */
public class UpdateDeviceNameRes extends BaseRes<Object> {
}
