package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of checkIsCloudNew.
 */
public class GetDeviceIsCloudNewRes extends BaseRes<DeviceIsCloudNewModel> {
}
