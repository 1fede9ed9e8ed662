package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of getDeviceDetailInfo: one camera under the key "device", with the same keys as the
 * device list entries.
 */
public class GetDeviceDetailInfoRes extends BaseRes<GetDeviceDetailInfoRes.DeviceDetailInfo> {

    public class DeviceDetailInfo {
        private GetDeviceListRes.CameraModel device;

        public GetDeviceListRes.CameraModel getDevice() {
            return device;
        }
    }
}
