/*
 * Holds one device's record as plain fields with getters and setters, and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel writes every field in one
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. A Parcel carries no field names, only values at positions, so the two lists must
 * stay aligned field for field. The no-argument constructor leaves numbers at zero and strings at
 * null until the setters fill them.
 */
package com.lanberen.qsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Implementing Parcelable with a public CREATOR is what lets the Android framework put an instance
 * into an Intent or Bundle and rebuild it on the other side.
 */
public class DeviceInfoEntity implements Parcelable {

    /**
     * Every time value in this class is kept as an unparsed String, and nothing here checks its
     * format or turns it into a date.
     */
    private String allocateTime;
    private String bindingTime;
    private String createTime;
    private int deptId;
    private long deviceId;
    private String deviceManufacturer;
    private String deviceModel;
    private String deviceName;
    private String deviceNickName;
    private String deviceNumber;
    /**
     * Defaults to 0, which equals MYType.DEVICE_STATUS_OFFLINE, so a device whose status was never
     * set compares as offline against those constants.
     */
    private int deviceOnlineStatus;
    /**
     * MYType declares DEIVCE_TYPE_4G as 1 and DEIVCE_TYPE_WIFI as 2, so the default 0 matches
     * neither.
     */
    private int deviceType;
    private String deviceVersion;
    private String iccid;
    private String latestReportingTime;
    private long memberUserId;
    /**
     * Three ints share one declaration but are parceled apart: cardStatus right after deviceId,
     * and cardOperators and internalCard after supportCloudStorage. Their position in the Parcel
     * therefore does not follow this line. MYType's CARD_OPERATORS_ constants use the values 1 to
     * 4.
     */
    private int cardStatus, cardOperators, internalCard;
    /**
     * These are raw ints with no range check here. MYType's BIND_TYPE_ and DEVICE_SHARE_ constants
     * use the values 1 and 2, and the default 0 matches none of them.
     */
    private int sharePermissions, bindingType;
    //封面
    private String coverPath;
    private String sceneNumber;
    private long bindMemberUserId;
    private String callId;
    /**
     * Kept as an int next to the String privacyMaskingTime. Both travel in the Parcel one after
     * the other, near the end of the sequence.
     */
    private int privacyMasking;

    /**
     * Declared together but parceled apart: deviceWarehouseId comes right after deviceVersion, and
     * supportCloudStorage comes after memberUserId.
     */
    private int supportCloudStorage, deviceWarehouseId;
    /**
     * Written with writeDouble and read with readDouble, so the full double value survives a
     * Parcel round trip unchanged.
     */
    private double remainingFlow;
    private String privacyMaskingTime;
    private long cardId;


    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one is what code that creates an instance and then calls the setters depends on.
     */
    public DeviceInfoEntity() {
    }

    public String getAllocateTime() {
        return allocateTime;
    }

    public long getBindMemberUserId() {
        return bindMemberUserId;
    }

    public String getBindingTime() {
        return bindingTime;
    }

    public int getBindingType() {
        return bindingType;
    }

    public String getCallId() {
        return callId;
    }

    public long getCardId() {
        return cardId;
    }

    public int getCardOperators() {
        return cardOperators;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeptId() {
        return deptId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public int getDeviceOnlineStatus() {
        return deviceOnlineStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public int getDeviceWarehouseId() {
        return deviceWarehouseId;
    }

    public String getIccid() {
        return iccid;
    }

    public int getInternalCard() {
        return internalCard;
    }

    public String getLatestReportingTime() {
        return latestReportingTime;
    }

    public long getMemberUserId() {
        return memberUserId;
    }

    public int getPrivacyMasking() {
        return privacyMasking;
    }

    public String getPrivacyMaskingTime() {
        return privacyMaskingTime;
    }

    public double getRemainingFlow() {
        return remainingFlow;
    }

    public String getSceneNumber() {
        return sceneNumber;
    }

    public int getSharePermissions() {
        return sharePermissions;
    }

    public int getSupportCloudStorage() {
        return supportCloudStorage;
    }

    /**
     * The setters only assign the given value; none of them validates the value or reacts to it.
     */
    public void setAllocateTime(String allocateTime) {
        this.allocateTime = allocateTime;
    }

    public void setBindMemberUserId(long bindMemberUserId) {
        this.bindMemberUserId = bindMemberUserId;
    }

    public void setBindingTime(String bindingTime) {
        this.bindingTime = bindingTime;
    }

    public void setBindingType(int bindingType) {
        this.bindingType = bindingType;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setCardOperators(int cardOperators) {
        this.cardOperators = cardOperators;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceOnlineStatus(int deviceOnlineStatus) {
        this.deviceOnlineStatus = deviceOnlineStatus;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setDeviceWarehouseId(int deviceWarehouseId) {
        this.deviceWarehouseId = deviceWarehouseId;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setInternalCard(int internalCard) {
        this.internalCard = internalCard;
    }

    public void setLatestReportingTime(String latestReportingTime) {
        this.latestReportingTime = latestReportingTime;
    }

    public void setMemberUserId(long memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setPrivacyMasking(int privacyMasking) {
        this.privacyMasking = privacyMasking;
    }

    public void setPrivacyMaskingTime(String privacyMaskingTime) {
        this.privacyMaskingTime = privacyMaskingTime;
    }

    public void setRemainingFlow(double remainingFlow) {
        this.remainingFlow = remainingFlow;
    }

    public void setSceneNumber(String sceneNumber) {
        this.sceneNumber = sceneNumber;
    }

    public void setSharePermissions(int sharePermissions) {
        this.sharePermissions = sharePermissions;
    }

    public void setSupportCloudStorage(int supportCloudStorage) {
        this.supportCloudStorage = supportCloudStorage;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, deptId as an int, deviceId
     * as a long, cardStatus as an int, and so on. Reading one type where another was written
     * shifts every later field. A new field therefore needs its read and its write at the same
     * position in both methods.
     */
    public DeviceInfoEntity(Parcel in) {
        allocateTime = in.readString();
        bindingTime = in.readString();
        createTime = in.readString();
        deptId = in.readInt();
        deviceId = in.readLong();
        cardStatus = in.readInt();
        deviceManufacturer = in.readString();
        deviceModel = in.readString();
        deviceName = in.readString();
        deviceNickName = in.readString();
        deviceNumber = in.readString();
        deviceOnlineStatus = in.readInt();
        deviceType = in.readInt();
        deviceVersion = in.readString();
        deviceWarehouseId = in.readInt();
        iccid = in.readString();
        latestReportingTime = in.readString();
        // Both of these are longs, so swapping these two reads against the writes would raise no
        // error and would silently exchange the two user ids.
        bindMemberUserId = in.readLong();
        memberUserId = in.readLong();
        supportCloudStorage = in.readInt();
        cardOperators = in.readInt();
        internalCard = in.readInt();
        sharePermissions = in.readInt();
        bindingType = in.readInt();
        coverPath = in.readString();
        sceneNumber = in.readString();
        callId = in.readString();
        privacyMasking = in.readInt();
        privacyMaskingTime = in.readString();
        // remainingFlow and cardId are read last, matching the last two writes. Any field added
        // after them must also be appended at the end of writeToParcel.
        remainingFlow = in.readDouble();
        cardId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(allocateTime);
        dest.writeString(bindingTime);
        dest.writeString(createTime);
        dest.writeInt(deptId);
        dest.writeLong(deviceId);
        dest.writeInt(cardStatus);
        dest.writeString(deviceManufacturer);
        dest.writeString(deviceModel);
        dest.writeString(deviceName);
        dest.writeString(deviceNickName);
        dest.writeString(deviceNumber);
        dest.writeInt(deviceOnlineStatus);
        dest.writeInt(deviceType);
        dest.writeString(deviceVersion);
        dest.writeInt(deviceWarehouseId);
        dest.writeString(iccid);
        dest.writeString(latestReportingTime);
        dest.writeLong(bindMemberUserId);
        dest.writeLong(memberUserId);
        dest.writeInt(supportCloudStorage);
        dest.writeInt(cardOperators);
        dest.writeInt(internalCard);
        dest.writeInt(sharePermissions);
        dest.writeInt(bindingType);
        dest.writeString(coverPath);
        dest.writeString(sceneNumber);
        dest.writeString(callId);
        dest.writeInt(privacyMasking);
        dest.writeString(privacyMaskingTime);
        dest.writeDouble(remainingFlow);
        dest.writeLong(cardId);
    }

    /**
     * The Android framework looks up this public static field by name. createFromParcel hands the
     * whole Parcel to the constructor, and newArray only allocates an empty array of the requested
     * size for typed-array reads.
     */
    public static final Creator<DeviceInfoEntity> CREATOR = new Creator<DeviceInfoEntity>() {
        @Override
        public DeviceInfoEntity createFromParcel(Parcel in) {
            return new DeviceInfoEntity(in);
        }

        @Override
        public DeviceInfoEntity[] newArray(int size) {
            return new DeviceInfoEntity[size];
        }
    };

}
