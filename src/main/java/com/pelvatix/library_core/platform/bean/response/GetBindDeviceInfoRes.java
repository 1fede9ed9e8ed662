/*
 * Response for reading a bound device's details. BaseRes wraps a DeviceBindInfo holding the device
 * uid, model name, camera type and DDNS status. This DeviceBindInfo is a separate type from
 * BindDeviceRes.DeviceBindInfo, which has the same simple name but different fields.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetBindDeviceInfoRes extends BaseRes<GetBindDeviceInfoRes.DeviceBindInfo> {

    /**
     * Non-static inner class: creating one with new needs a GetBindDeviceInfoRes instance. The
     * fields are public, and the getters and setters reach the same values.
     */
    public class DeviceBindInfo{
        //设备UUID
        public String uid;
        //设备型号
        public String modelName;
        //摄像头类型
        public String cameraType;
        //DDNS状态
        public int ddnsStatus;

        /**
         * Leaves ddnsStatus at 0 and the three strings null; the class gives no meaning to any
         * ddnsStatus value.
         */
        public DeviceBindInfo() {
        }

        public DeviceBindInfo(String uid, String modelName, String cameraType, int ddnsStatus) {
            this.uid = uid;
            this.modelName = modelName;
            this.cameraType = cameraType;
            this.ddnsStatus = ddnsStatus;
        }

        public String getCameraType() {
            return cameraType;
        }

        public int getDdnsStatus() {
            return ddnsStatus;
        }

        public String getModelName() {
            return modelName;
        }

        public String getUid() {
            return uid;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public void setDdnsStatus(int ddnsStatus) {
            this.ddnsStatus = ddnsStatus;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            // Strings are quoted and ddnsStatus is printed bare.
            return "DeviceBindInfo{" +
                    "uid='" + uid + '\'' +
                    ", modelName='" + modelName + '\'' +
                    ", cameraType='" + cameraType + '\'' +
                    ", ddnsStatus=" + ddnsStatus +
                    '}';
        }
    }

}
