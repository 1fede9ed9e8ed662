/*
 * Models a device list reply: a success flag, code and message around Data, which holds a total
 * count and a list of device records. Each CameraModel pairs a device's identity, connection hosts
 * and status readings with the vehicle it is fitted to. Every field is a String except the int
 * isShare. The fields carry no key annotations, so a name-based JSON mapper matches them by the
 * names written here, and renaming one changes what it reads. All types are mutable holders with
 * accessors and text forms only.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import java.util.List;

public class Cargetas {

    /**
     * Success and code are independent fields; nothing here derives one from the other.
     */
    private boolean success;
    private int code;
    private String message;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through Data.toString, which in turn prints each CameraModel, so the output
        // grows with the number of records.
        return "Cargetas{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {

        /**
         * Held apart from records and never checked against the list size, so, for example, a
         * total of 40 alongside 10 records is representable.
         */
        private long total;
        private List<CameraModel> records;

        public long getTotal() {
            return total;
        }

        /**
         * Returns the held list reference itself, not a copy, so changes made through it show up
         * in this object.
         */
        public List<CameraModel> getRecords() {
            return records;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public void setRecords(List<CameraModel> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "total=" + total +
                    ", records=" + records +
                    '}';
        }
    }

    /**
     * One device record as a flat set of strings; none of the values is parsed or validated here.
     */
    public static class CameraModel {

        private String uid;
        private String model;
        private String cameraType;
        private String equipadmin;
        private String equippass;
        private String connectType;
        private String ddnsStatus;
        private String version;
        private String iccid;
        /**
         * Signal, battery and Wi-Fi readings are strings, so callers parse them before comparing:
         * as text, "9" sorts after "10".
         */
        private String signalStrength;
        private String batteryLevel;
        private String devDormancy;
        private String wifiStrength;
        /**
         * The three host strings are stored independently; none is derived from another, and any
         * of them may be null.
         */
        private String ddnsHost;
        private String alarmHost;
        private String cloudHost;
        private String capabilityKey;
        private String plateNo;
        private String vehicleBrand;
        private String vehicleModel;
        private String vehicleModelName;
        /**
         * The only int field; nothing limits it to 0 or 1, so callers compare it against the
         * values they expect rather than treating it as a boolean.
         */
        private int isShare;

        public String getUid() {
            return uid;
        }

        public String getModel() {
            return model;
        }

        public String getCameraType() {
            return cameraType;
        }

        public String getEquipadmin() {
            return equipadmin;
        }

        public String getEquippass() {
            return equippass;
        }

        public String getConnectType() {
            return connectType;
        }

        public String getDdnsStatus() {
            return ddnsStatus;
        }

        public String getVersion() {
            return version;
        }

        public String getIccid() {
            return iccid;
        }

        public String getSignalStrength() {
            return signalStrength;
        }

        public String getBatteryLevel() {
            return batteryLevel;
        }

        public String getDevDormancy() {
            return devDormancy;
        }

        public String getWifiStrength() {
            return wifiStrength;
        }

        public String getDdnsHost() {
            return ddnsHost;
        }

        public String getAlarmHost() {
            return alarmHost;
        }

        public String getCloudHost() {
            return cloudHost;
        }

        public String getCapabilityKey() {
            return capabilityKey;
        }

        public String getPlateNo() {
            return plateNo;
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

        public int getIsShare() {
            return isShare;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public void setEquipadmin(String equipadmin) {
            this.equipadmin = equipadmin;
        }

        public void setEquippass(String equippass) {
            this.equippass = equippass;
        }

        public void setConnectType(String connectType) {
            this.connectType = connectType;
        }

        public void setDdnsStatus(String ddnsStatus) {
            this.ddnsStatus = ddnsStatus;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setSignalStrength(String signalStrength) {
            this.signalStrength = signalStrength;
        }

        public void setBatteryLevel(String batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public void setDevDormancy(String devDormancy) {
            this.devDormancy = devDormancy;
        }

        public void setWifiStrength(String wifiStrength) {
            this.wifiStrength = wifiStrength;
        }

        public void setDdnsHost(String ddnsHost) {
            this.ddnsHost = ddnsHost;
        }

        public void setAlarmHost(String alarmHost) {
            this.alarmHost = alarmHost;
        }

        public void setCloudHost(String cloudHost) {
            this.cloudHost = cloudHost;
        }

        public void setCapabilityKey(String capabilityKey) {
            this.capabilityKey = capabilityKey;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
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

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        @Override
        public String toString() {
            // Labels its output "DeviceRecord" rather than using the class name, so log searches
            // must look for that label.
            return "DeviceRecord{" +
                    "uid='" + uid + '\'' +
                    ", model='" + model + '\'' +
                    ", cameraType='" + cameraType + '\'' +
                    ", equipadmin='" + equipadmin + '\'' +
                    ", equippass='" + equippass + '\'' +
                    ", connectType='" + connectType + '\'' +
                    ", ddnsStatus='" + ddnsStatus + '\'' +
                    ", version='" + version + '\'' +
                    ", iccid='" + iccid + '\'' +
                    ", signalStrength='" + signalStrength + '\'' +
                    ", batteryLevel='" + batteryLevel + '\'' +
                    ", devDormancy='" + devDormancy + '\'' +
                    ", wifiStrength='" + wifiStrength + '\'' +
                    ", ddnsHost='" + ddnsHost + '\'' +
                    ", alarmHost='" + alarmHost + '\'' +
                    ", cloudHost='" + cloudHost + '\'' +
                    ", capabilityKey='" + capabilityKey + '\'' +
                    ", plateNo='" + plateNo + '\'' +
                    ", vehicleBrand='" + vehicleBrand + '\'' +
                    ", vehicleModel='" + vehicleModel + '\'' +
                    ", vehicleModelName='" + vehicleModelName + '\'' +
                    ", isShare=" + isShare +
                    '}';
        }
    }
}
