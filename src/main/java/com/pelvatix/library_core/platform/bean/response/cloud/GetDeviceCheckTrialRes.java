package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of checkTrialPackage.
 */
public class GetDeviceCheckTrialRes extends BaseRes<DeviceCheckTrialModel> {
}
