/*
 * Describes a reply whose payload type, passed to BaseRes, is DeviceIsWarehousingModel. That model
 * holds a device's model name, status, existence flag, ddnsHost, firmware version and camera type.
 * The fields are public and also have getters and setters, so both routes read and write the same
 * values. The model is a non-static inner class with only the implicit constructor, which leaves
 * status at 0, flag false and the Strings null until they are filled.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @describe ：判断设备是否存在
 */
public class GetDeviceIsWarehousingStatusRes extends BaseRes<GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel> {

    public class DeviceIsWarehousingModel {
        public String modelName;// 网络设备型号
        /**
         * A primitive int, so an absent value and 0 look the same.
         */
        public int status;// 设备在线状态
        public boolean flag;// 设备是否存在
        public String ddnsHost;// DDNSNO
        public String version;// 设备固件版本号
        public String cameraType;// 设备适配协议

        @Override
        public String toString() {
            // Prints status last even though it is declared second, so log output does not follow
            // field order.
            final StringBuffer sb = new StringBuffer("DeviceIsWarehousingModel{");
            sb.append("modelName='").append(modelName).append('\'');
            sb.append(", flag=").append(flag);
            sb.append(", ddnsHost='").append(ddnsHost).append('\'');
            sb.append(", version='").append(version).append('\'');
            sb.append(", cameraType='").append(cameraType).append('\'');
            sb.append(", status=").append(status);
            sb.append('}');
            return sb.toString();
        }

        public String getCameraType() {
            return cameraType;
        }

        public String getDdnsHost() {
            return ddnsHost;
        }

        public String getModelName() {
            return modelName;
        }

        public int getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public void setDdnsHost(String ddnsHost) {
            this.ddnsHost = ddnsHost;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
