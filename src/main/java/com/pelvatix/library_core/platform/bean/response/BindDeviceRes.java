/*
 * Response for a device bind call. BaseRes supplies the common wrapper, and DeviceBindInfo is its
 * payload type, carrying the device uuid, default name and wanip.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class BindDeviceRes extends BaseRes<BindDeviceRes.DeviceBindInfo>{

    /**
     * DeviceBindInfo is a non-static inner class, so building one with new needs a BindDeviceRes
     * instance. Its fields are public and also have getters and setters, and both reach the same
     * values.
     */
    public class DeviceBindInfo{
        public String uuid;
        public String defaultName;
        public String wanip;

        public DeviceBindInfo() {
        }

        public DeviceBindInfo(String uuid, String defaultName, String wanip) {
            this.uuid = uuid;
            this.defaultName = defaultName;
            this.wanip = wanip;
        }

        public String getDefaultName() {
            return defaultName;
        }

        public String getUuid() {
            return uuid;
        }

        public String getWanip() {
            return wanip;
        }

        public void setDefaultName(String defaultName) {
            this.defaultName = defaultName;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWanip(String wanip) {
            this.wanip = wanip;
        }

        @Override
        public String toString() {
            return "DeviceBindInfo{" +
                    "uuid='" + uuid + '\'' +
                    ", defaultName='" + defaultName + '\'' +
                    ", wanip='" + wanip + '\'' +
                    '}';
        }
    }

}
