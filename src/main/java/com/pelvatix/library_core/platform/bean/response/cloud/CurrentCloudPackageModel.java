/*
 * Describes one package on a device: order id and status, device id and name, package id and name,
 * policies, deadline and daily price. Gson fills it, mapping the JSON key recordType onto
 * packageType and orderEndTime onto packageDeadline; the other fields are read under their own
 * names. It is Serializable and is the list element in both GetCurrentDevicePackageRes and
 * GetDevicesCloudRes.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentCloudPackageModel implements Serializable {
    /**
     * Public, unlike the other fields, so it can be read and written directly as well as through
     * its getter and setter.
     */
    public String cardOrg;
    /**
     * The JSON key recordType lands in a field named packageType, so getPackageType returns the
     * value sent as recordType.
     */
    @SerializedName("recordType")
    private int packageType; //视频类型:1-移动端视频云存,2-报警视频云存
    /**
     * Starts as an empty string, so a model built with the no-argument constructor and never given
     * a deadline returns "" rather than null; the full constructor overwrites it, null included.
     */
    @SerializedName("orderEndTime")
    private String packageDeadline = "";
    private int policy;
    private String uid = "";
    private float priceDay = 0;
    private String orderId;
    private int orderStatus;
    private String deviceId;
    private String deviceName;
    /**
     * Gson reads this field under the key isOpen, while its accessors are named isOpen and
     * setOpen.
     */
    private boolean isOpen;
    private String packageId;
    private String packageName;
    private int storagePolicy; //存储策略:0-循环覆盖,1-一次写满

    /**
     * Leaves each field at its initializer or default: packageDeadline and uid "", priceDay 0,
     * other numbers 0, isOpen false, other strings null. Gson uses this constructor, so those
     * initial values remain for keys missing from the JSON.
     */
    public CurrentCloudPackageModel() {
    }

    /**
     * Argument order differs from field order: cardOrg comes last though it is declared first.
     */
    public CurrentCloudPackageModel(int packageType, String packageDeadline, int policy, String uid, float priceDay, String orderId, int orderStatus, String deviceId, String deviceName, boolean isOpen, String packageId, String packageName, int storagePolicy, String cardOrg) {
        this.packageType = packageType;
        this.packageDeadline = packageDeadline;
        this.policy = policy;
        this.uid = uid;
        this.priceDay = priceDay;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.isOpen = isOpen;
        this.packageId = packageId;
        this.packageName = packageName;
        this.storagePolicy = storagePolicy;
        this.cardOrg = cardOrg;
    }

    public String getCardOrg() {
        return cardOrg;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPackageDeadline() {
        return packageDeadline;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackageType() {
        return packageType;
    }

    public int getPolicy() {
        return policy;
    }

    public float getPriceDay() {
        return priceDay;
    }

    public int getStoragePolicy() {
        return storagePolicy;
    }

    public String getUid() {
        return uid;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCardOrg(String cardOrg) {
        this.cardOrg = cardOrg;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPackageDeadline(String packageDeadline) {
        this.packageDeadline = packageDeadline;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public void setPriceDay(float priceDay) {
        this.priceDay = priceDay;
    }

    public void setStoragePolicy(int storagePolicy) {
        this.storagePolicy = storagePolicy;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "CurrentCloudPackageModel{" +
                "packageType=" + packageType +
                ", packageDeadline='" + packageDeadline + '\'' +
                ", policy=" + policy +
                ", uid='" + uid + '\'' +
                ", priceDay=" + priceDay +
                ", orderId='" + orderId + '\'' +
                ", orderStatus=" + orderStatus +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", isOpen=" + isOpen +
                ", packageId='" + packageId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", storagePolicy=" + storagePolicy +
                ", cardOrg='" + cardOrg + '\'' +
                '}';
    }
}
