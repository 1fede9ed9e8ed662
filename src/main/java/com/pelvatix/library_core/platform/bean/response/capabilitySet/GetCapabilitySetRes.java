package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of getCapabilitySet. PlatformManager fills data.self with the JSON text of data before the
 * caller sees it.
 */
public class GetCapabilitySetRes extends BaseRes<DeviceCapabilitySet> {
}
