/*
 * Holds one response envelope whose payload is a single vehicle record. The success flag, numeric
 * code and message sit beside data, and data carries the vehicle fields as a nested VehicleInfo.
 * Both classes are plain mutable holders with implicit no-argument constructors, so every field
 * keeps its Java default (false, 0, 0L or null) until a setter runs. Nothing is validated or
 * cross-checked: success and code are stored separately, and no method derives one from the other.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import java.io.Serializable;

/**
 * Nothing here creates a VehicleInfo, so a fresh instance returns null from getData(), and callers
 * must check for that before reading vehicle fields.
 */
public class ScanKinds {
    private boolean success;
    private int code;
    private String message;
    private VehicleInfo data;

    public int getCode() {
        return code;
    }

    public VehicleInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(VehicleInfo data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null message prints as message='null' and
        // data prints through VehicleInfo.toString. A fresh instance gives
        // ScanKinds{success=false, code=0, message='null', data=null}.
        return "ScanKinds{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Implements Serializable, and every field is a String or a primitive, so standard Java
     * serialization can write an instance without extra handling. The enclosing ScanKinds does not
     * implement Serializable itself.
     */
    public static class VehicleInfo implements Serializable{
        private String uid;
        private String vehicleType;
        private String vehicleTypeName;
        private String vehicleBrand;
        private String plateNo;
        private String vehicleModel;
        private String vehicleModelName;
        private String vehicleNo;
        private String engineNo;
        /**
         * licenceTime and insuranceTime are longs stored exactly as given, with no unit conversion
         * here. A value that was never set reads as 0, which cannot be told apart from an explicit
         * 0.
         */
        private long licenceTime;
        private long insuranceTime;
        /**
         * bind is an int rather than a boolean, so any integer is kept as set, and no code here
         * limits it to particular values.
         */
        private int bind;
        private String deviceModel;
        private String bindUser;

        @Override
        public String toString() {
            // Prints every field in declaration order with the strings quoted, so a null string
            // shows as 'null' rather than being left out.
            return "VehicleInfo{" +
                    "uid='" + uid + '\'' +
                    ", vehicleType='" + vehicleType + '\'' +
                    ", vehicleTypeName='" + vehicleTypeName + '\'' +
                    ", vehicleBrand='" + vehicleBrand + '\'' +
                    ", plateNo='" + plateNo + '\'' +
                    ", vehicleModel='" + vehicleModel + '\'' +
                    ", vehicleModelName='" + vehicleModelName + '\'' +
                    ", vehicleNo='" + vehicleNo + '\'' +
                    ", engineNo='" + engineNo + '\'' +
                    ", licenceTime=" + licenceTime +
                    ", insuranceTime=" + insuranceTime +
                    ", bind=" + bind +
                    ", deviceModel='" + deviceModel + '\'' +
                    ", bindUser='" + bindUser + '\'' +
                    '}';
        }

        public int getBind() {
            return bind;
        }

        public String getBindUser() {
            return bindUser;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public long getInsuranceTime() {
            return insuranceTime;
        }

        public long getLicenceTime() {
            return licenceTime;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getUid() {
            return uid;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setBind(int bind) {
            this.bind = bind;
        }

        public void setBindUser(String bindUser) {
            this.bindUser = bindUser;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public void setInsuranceTime(long insuranceTime) {
            this.insuranceTime = insuranceTime;
        }

        public void setLicenceTime(long licenceTime) {
            this.licenceTime = licenceTime;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }
    }
}
