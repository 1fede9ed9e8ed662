/*
 * Models the device-list reply. BaseRes is typed with DeviceListModel, which pairs a total count
 * with a list of CameraModel records, one per device. Each CameraModel is a flat holder of device,
 * connection, SIM, battery, vehicle and cloud-plan values. Gson fills it through the
 * @SerializedName keys where they are given and through the field names elsewhere. Records can
 * also be built by hand with the all-values, empty or uid-only constructor, and are then read
 * through public fields or accessors. No method here does more than store, return or print values.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.pelvatix.library_core.platform.bean.response.cloud.CurrentCloudPackageModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Binds BaseRes to DeviceListModel. The count and the records live in that nested type, and this
 * class declares no fields of its own.
 */
public class GetDeviceListRes extends BaseRes<GetDeviceListRes.DeviceListModel> {

    /**
     * This is a static nested class, so it can be created without a GetDeviceListRes instance,
     * unlike the inner classes in the other responses. It has no explicit constructor, so total
     * stays 0 and records stays null until a setter or the JSON fills them.
     */
    public static class DeviceListModel {

        //设备量
        private int total;

        //设备集合
        private ArrayList<CameraModel> records;

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this model. The result is null when no records were set.
         */
        public ArrayList<CameraModel> getRecords() {
            return records;
        }

        /**
         * Returns the count as delivered. Nothing here checks it against records.size().
         */
        public int getTotal() {
            return total;
        }

        public void setRecords(ArrayList<CameraModel> records) {
            this.records = records;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * ArrayList's toString calls CameraModel.toString on each entry, so the output holds every
         * field of every record. A missing list prints as records=null.
         */
        @Override
        public String toString() {
            return "DeviceListModel{" +
                    "total=" + total +
                    ", records=" + records +
                    '}';
        }
    }

    /**
     * Serializable, so Java serialization also writes deviceCapabilitySet and each
     * CurrentCloudPackageModel in the list, and it throws NotSerializableException if those
     * objects are not Serializable. Most values are public fields that also have accessors, and
     * both routes read and write the same field.
     */
    public static class CameraModel implements Serializable {
        /**
         * The JSON key id lands in deviceId. Renaming the Java field keeps this mapping, but
         * changing the annotation value changes the key that is read.
         */
        @SerializedName("id")
        public String deviceId;

        @SerializedName("uid")
        public String uid;

        @SerializedName("model")
        public String model;

        @SerializedName("cameraType")
        public int cameraType;

        /**
         * The key equipadmin maps to userName, and equippass below maps to password. Both values
         * are stored exactly as received.
         */
        @SerializedName("equipadmin")
        public String userName;

        @SerializedName("equippass")
        public String password;

        @SerializedName("connectType")
        public String connectType;

        @SerializedName("ddnsStatus")
        public int ddnsStatus;

        @SerializedName("ddnsStatusTime")
        public long ddnsStatusTime;

        @SerializedName("isShare")
        public int isShare;

        /**
         * The key cameranickname maps to name, so the display name is read under that key and
         * never under name.
         */
        @SerializedName("cameranickname")
        public String name;

        @SerializedName("orgCode")
        public String orgCode;

        @SerializedName("cardOrg")
        public String cardOrg;

        @SerializedName("cardType")
        public int cardType;

        @SerializedName("version")
        public String version;

        @SerializedName("isWhite")
        public int isWhite;

        @SerializedName("directCard")
        public int directCard;

        @SerializedName("promoType")
        public int promoType;

        @SerializedName("purview")
        public int purview;

        @SerializedName("iccid")
        public String iccid;

        @SerializedName("imei")
        public String imei;

        @SerializedName("signalStrength")
        public int signalStrength;

        @SerializedName("wifiStrength")
        public int wifiStrength;

        @SerializedName("whiteLight")
        public int whiteLight;

        /**
         * Held as a String, unlike the int batteryStatus below. Gson also accepts a JSON number
         * for a String field and keeps its text, so 80 becomes "80".
         */
        @SerializedName("batteryLevel")
        public String batteryLevel;

        @SerializedName("batteryStatus")
        public int batteryStatus;

        @SerializedName("devDormancy")
        public int devDormancy;

        /**
         * A String, while ddnsStatusTime above is a long, so the two times cannot be compared
         * without first parsing this one.
         */
        @SerializedName("devDormancyTime")
        public String devDormancyTime;

        @SerializedName("cardStatus")
        public String cardStatus;

        @SerializedName("ddnsHost")
        public String ddnsHost;

        /**
         * From alarmHost through vehicleModelName, and for the later fields that lack an
         * annotation, no key is given. Under Gson's default naming the JSON key is then the field
         * name itself, so renaming such a field changes the key it is read from.
         */
        public String alarmHost;

        public String cloudHost;

        public String plateNo;

        public String vehicleBrand;//车辆品牌

        public String vehicleModel;

        public String vehicleModelName;//车辆型号

        /**
         * Held by reference, and null when the reply carries no such object.
         */
        public DeviceCapabilitySet deviceCapabilitySet;//设备能力信息

        /**
         * Private, and reached from outside only through getCloudPackageInfo and
         * setCloudPackageInfo, whose names differ from the field. Under default naming the JSON
         * key is still currentCloudPackageModels.
         */
        private ArrayList<CurrentCloudPackageModel> currentCloudPackageModels;


        /**
         * Starts at 0, which matches the int default. The full constructor overwrites it, while
         * the other two constructors keep 0 until the JSON or setCameraId supplies a value.
         */
        public int cameraId = 0;

        /**
         * Takes every value in one positional list whose order matches toString, not the field
         * declarations, where cameraId comes after currentCloudPackageModels. Long runs of ints
         * such as isWhite, directCard, promoType and purview mean a swapped pair still compiles
         * and silently lands in the wrong fields. Passing 3, 1 where 1, 3 was meant sets isWhite
         * to 3 and directCard to 1.
         */
        public CameraModel(String deviceId, String uid, String model, int cameraType, String userName, String password,
                           String connectType, int ddnsStatus, long ddnsStatusTime, int isShare, String name,
                           String orgCode, String cardOrg, int cardType, String version, int isWhite, int directCard,
                           int promoType, int purview, String iccid, String imei, int signalStrength, int wifiStrength,
                           int whiteLight, String batteryLevel, int batteryStatus, int devDormancy,
                           String devDormancyTime, String cardStatus, String ddnsHost, String alarmHost,
                           String cloudHost, String plateNo, String vehicleBrand, String vehicleModel,
                           String vehicleModelName, int cameraId, DeviceCapabilitySet deviceCapabilitySet,
                           ArrayList<CurrentCloudPackageModel> currentCloudPackageModels, int flowExpires, int isCloud,
                           int advert, int advertPolicyId, int isRemind, int cloudPolicy, int cloudRecordType,
                           int cloudDay, String capabilityKey, int planId, int planStatus,int enable,
                           long ownerTime,long linkTime) {
            // These assignments run after the field initializers. The 0 starting values of
            // cameraId, flowExpires, isCloud, advert, advertPolicyId and isRemind are therefore
            // always replaced by the arguments.
            this.deviceId = deviceId;
            this.uid = uid;
            this.model = model;
            this.cameraType = cameraType;
            this.userName = userName;
            this.password = password;
            this.connectType = connectType;
            this.ddnsStatus = ddnsStatus;
            this.ddnsStatusTime = ddnsStatusTime;
            this.isShare = isShare;
            this.name = name;
            this.orgCode = orgCode;
            this.cardOrg = cardOrg;
            this.cardType = cardType;
            this.version = version;
            this.isWhite = isWhite;
            this.directCard = directCard;
            this.promoType = promoType;
            this.purview = purview;
            this.iccid = iccid;
            this.imei = imei;
            this.signalStrength = signalStrength;
            this.wifiStrength = wifiStrength;
            this.whiteLight = whiteLight;
            this.batteryLevel = batteryLevel;
            this.batteryStatus = batteryStatus;
            this.devDormancy = devDormancy;
            this.devDormancyTime = devDormancyTime;
            this.cardStatus = cardStatus;
            this.ddnsHost = ddnsHost;
            this.alarmHost = alarmHost;
            this.cloudHost = cloudHost;
            this.plateNo = plateNo;
            this.vehicleBrand = vehicleBrand;
            this.vehicleModel = vehicleModel;
            this.vehicleModelName = vehicleModelName;
            this.cameraId = cameraId;
            this.deviceCapabilitySet = deviceCapabilitySet;
            // Shares the caller's list, so later changes to that list show up in this model.
            this.currentCloudPackageModels = currentCloudPackageModels;
            this.flowExpires = flowExpires;
            this.isCloud = isCloud;
            this.advert = advert;
            this.advertPolicyId = advertPolicyId;
            this.isRemind = isRemind;
            this.cloudPolicy = cloudPolicy;
            this.cloudRecordType = cloudRecordType;
            this.cloudDay = cloudDay;
            this.capabilityKey = capabilityKey;
            this.planId = planId;
            this.planStatus = planStatus;
            this.enable = enable;
            this.ownerTime=ownerTime;
            this.linkTime =linkTime;
        }

        /**
         * Leaves every field at its initializer or Java default: null, 0 or 0L. Gson uses a
         * no-argument constructor when one exists, so these values remain for any key the JSON
         * omits.
         */
        public CameraModel() {
        }

        /**
         * Sets only uid. Every other field stays as the no-argument constructor leaves it.
         */
        public CameraModel(String uid) {
            this.uid = uid;
        }

        /**
         * Prints the fields in the full constructor's order, quotes String values and prints null
         * for missing ones. Nested objects appear through their own toString.
         */
        @Override
        public String toString() {
            return "CameraModel{" +
                    "deviceId='" + deviceId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", model='" + model + '\'' +
                    ", cameraType=" + cameraType +
                    ", userName='" + userName + '\'' +
                    ", password='" + password + '\'' +
                    ", connectType='" + connectType + '\'' +
                    ", ddnsStatus=" + ddnsStatus +
                    ", ddnsStatusTime=" + ddnsStatusTime +
                    ", isShare=" + isShare +
                    ", name='" + name + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", cardOrg='" + cardOrg + '\'' +
                    ", cardType=" + cardType +
                    ", version='" + version + '\'' +
                    ", isWhite=" + isWhite +
                    ", directCard=" + directCard +
                    ", promoType=" + promoType +
                    ", purview=" + purview +
                    ", iccid='" + iccid + '\'' +
                    ", imei='" + imei + '\'' +
                    ", signalStrength=" + signalStrength +
                    ", wifiStrength=" + wifiStrength +
                    ", whiteLight=" + whiteLight +
                    ", batteryLevel='" + batteryLevel + '\'' +
                    ", batteryStatus=" + batteryStatus +
                    ", devDormancy=" + devDormancy +
                    ", devDormancyTime='" + devDormancyTime + '\'' +
                    ", cardStatus='" + cardStatus + '\'' +
                    ", ddnsHost='" + ddnsHost + '\'' +
                    ", alarmHost='" + alarmHost + '\'' +
                    ", cloudHost='" + cloudHost + '\'' +
                    ", plateNo='" + plateNo + '\'' +
                    ", vehicleBrand='" + vehicleBrand + '\'' +
                    ", vehicleModel='" + vehicleModel + '\'' +
                    ", vehicleModelName='" + vehicleModelName + '\'' +
                    ", cameraId=" + cameraId +
                    ", deviceCapabilitySet=" + deviceCapabilitySet +
                    ", currentCloudPackageModels=" + currentCloudPackageModels +
                    ", flowExpires=" + flowExpires +
                    ", isCloud=" + isCloud +
                    ", advert=" + advert +
                    ", advertPolicyId=" + advertPolicyId +
                    ", isRemind=" + isRemind +
                    ", cloudPolicy=" + cloudPolicy +
                    ", cloudRecordType=" + cloudRecordType +
                    ", cloudDay=" + cloudDay +
                    ", capabilityKey='" + capabilityKey + '\'' +
                    ", planId=" + planId +
                    ", planStatus=" + planStatus +
                    ", enable=" + enable +
                    ", ownerTime=" + ownerTime +
                    ", linkTime=" + linkTime +
                    '}';
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getCameraType() {
            return cameraType;
        }

        public void setCameraType(int cameraType) {
            this.cameraType = cameraType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getConnectType() {
            return connectType;
        }

        public void setConnectType(String connectType) {
            this.connectType = connectType;
        }

        public int getDdnsStatus() {
            return ddnsStatus;
        }

        public void setDdnsStatus(int ddnsStatus) {
            this.ddnsStatus = ddnsStatus;
        }

        public long getDdnsStatusTime() {
            return ddnsStatusTime;
        }

        public void setDdnsStatusTime(long ddnsStatusTime) {
            this.ddnsStatusTime = ddnsStatusTime;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getCardOrg() {
            return cardOrg;
        }

        public void setCardOrg(String cardOrg) {
            this.cardOrg = cardOrg;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsWhite() {
            return isWhite;
        }

        public void setIsWhite(int isWhite) {
            this.isWhite = isWhite;
        }

        public int getDirectCard() {
            return directCard;
        }

        public void setDirectCard(int directCard) {
            this.directCard = directCard;
        }

        public int getPromoType() {
            return promoType;
        }

        public void setPromoType(int promoType) {
            this.promoType = promoType;
        }

        public int getPurview() {
            return purview;
        }

        public void setPurview(int purview) {
            this.purview = purview;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getSignalStrength() {
            return signalStrength;
        }

        public void setSignalStrength(int signalStrength) {
            this.signalStrength = signalStrength;
        }

        public int getWifiStrength() {
            return wifiStrength;
        }

        public void setWifiStrength(int wifiStrength) {
            this.wifiStrength = wifiStrength;
        }

        public int getWhiteLight() {
            return whiteLight;
        }

        public void setWhiteLight(int whiteLight) {
            this.whiteLight = whiteLight;
        }

        public String getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(String batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public int getBatteryStatus() {
            return batteryStatus;
        }

        public void setBatteryStatus(int batteryStatus) {
            this.batteryStatus = batteryStatus;
        }

        public int getDevDormancy() {
            return devDormancy;
        }

        public void setDevDormancy(int devDormancy) {
            this.devDormancy = devDormancy;
        }

        public String getDevDormancyTime() {
            return devDormancyTime;
        }

        public void setDevDormancyTime(String devDormancyTime) {
            this.devDormancyTime = devDormancyTime;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getDdnsHost() {
            return ddnsHost;
        }

        public void setDdnsHost(String ddnsHost) {
            this.ddnsHost = ddnsHost;
        }

        public String getAlarmHost() {
            return alarmHost;
        }

        public void setAlarmHost(String alarmHost) {
            this.alarmHost = alarmHost;
        }

        public String getCloudHost() {
            return cloudHost;
        }

        public void setCloudHost(String cloudHost) {
            this.cloudHost = cloudHost;
        }

        public int getCameraId() {
            return cameraId;
        }

        public void setCameraId(int cameraId) {
            this.cameraId = cameraId;
        }

        /**
         * Exposes currentCloudPackageModels under a different name. It returns the stored list
         * itself, so edits by the caller change this model, and it returns null when nothing was
         * set.
         */
        public ArrayList<CurrentCloudPackageModel> getCloudPackageInfo() {
            return currentCloudPackageModels;
        }

        public void setCloudPackageInfo(ArrayList<CurrentCloudPackageModel> cloudPackageInfo) {
            this.currentCloudPackageModels = cloudPackageInfo;
        }

        public int getFlowExpires() {
            return flowExpires;
        }

        public void setFlowExpires(int flowExpires) {
            this.flowExpires = flowExpires;
        }

        public int getIsCloud() {
            return isCloud;
        }

        public void setIsCloud(int isCloud) {
            this.isCloud = isCloud;
        }

        public int getAdvert() {
            return advert;
        }

        public void setAdvert(int advert) {
            this.advert = advert;
        }

        public int getAdvertPolicyId() {
            return advertPolicyId;
        }

        public void setAdvertPolicyId(int advertPolicyId) {
            this.advertPolicyId = advertPolicyId;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public DeviceCapabilitySet getDeviceCapabilitySet() {
            return deviceCapabilitySet;
        }

        public void setDeviceCapabilitySet(DeviceCapabilitySet deviceCapabilitySet) {
            this.deviceCapabilitySet = deviceCapabilitySet;
        }

        public int getCloudPolicy() {
            return cloudPolicy;
        }

        public void setCloudPolicy(int cloudPolicy) {
            this.cloudPolicy = cloudPolicy;
        }

        public int getCloudRecordType() {
            return cloudRecordType;
        }

        public void setCloudRecordType(int cloudRecordType) {
            this.cloudRecordType = cloudRecordType;
        }

        public int getCloudDay() {
            return cloudDay;
        }

        public void setCloudDay(int cloudDay) {
            this.cloudDay = cloudDay;
        }

        public String getCapabilityKey() {
            return capabilityKey;
        }

        public void setCapabilityKey(String capabilityKey) {
            this.capabilityKey = capabilityKey;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(int planStatus) {
            this.planStatus = planStatus;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public long getOwnerTime() {
            return ownerTime;
        }

        public void setOwnerTime(long ownerTime) {
            this.ownerTime = ownerTime;
        }

        public long getLinkTime() {
            return linkTime;
        }

        public void setLinkTime(long linkTime) {
            this.linkTime = linkTime;
        }

        /**
         * The JSON key is ownTime, not ownerTime, so a reply that carries only ownerTime leaves
         * this field at 0. The accessors keep the ownerTime name.
         */
        @SerializedName("ownTime")
        private long ownerTime;

        /**
         * The annotation fixes the key to linkTime, so renaming the field would not change the key
         * that is read.
         */
        @SerializedName("linkTime")
        private long linkTime;


        /**
         * These later fields are private and reached through accessors. The explicit = 0 on
         * flowExpires, isCloud, advert, advertPolicyId and isRemind equals the int default, and
         * planId, planStatus, enable and the cloud values also start at 0.
         */
        private int flowExpires = 0;
        private int planId;

        private int planStatus;

        private int isCloud = 0;
        /**
         * 生效
         */
        private int enable;
        /**
         * 广告信息
         */
        private int advert = 0;
        private int advertPolicyId = 0;
        /**
         * 巡检提醒
         */
        private int isRemind = 0;

        /**
         * The only String among these later fields. It has no initializer, so it stays null until
         * it is set.
         */
        private String capabilityKey;

        /**
         * 存储策略
         */
        private int cloudPolicy;

        /**
         * 云存策略
         */
        private int cloudRecordType;

        /**
         * 云存天数
         */
        private int cloudDay;


    }
}
