/*
 * Describes one user who shares a device, using int ids, binding and permission codes, and display
 * strings, and moves that record through an Android Parcel. writeToParcel and the Parcel
 * constructor use the same field sequence, which is also the declaration order. A new field must
 * therefore be added to both at matching positions.
 */
package com.lanberen.qsw.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel constructor is the only one declared, so this class has no no-argument constructor.
 */
public class DeviceShareUserEntity implements Parcelable {

    /**
     * bindingType and sharePermissions are raw ints that nothing here range-checks. MYType holds
     * BIND_TYPE_ and DEVICE_SHARE_ constants with the values 1 and 2.
     */
    private int bindingType;
    /**
     * The ids in this class are 32-bit ints, and each is parceled with writeInt and readInt.
     */
    private int deviceId;
    private int memberUserDeviceId;
    private int memberUserId;
    private String nickName;
    private int sharePermissions;
    private String sharedUserNotes;
    private String userName;

    public int getBindingType() {
        return bindingType;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getMemberUserDeviceId() {
        return memberUserDeviceId;
    }

    public int getMemberUserId() {
        return memberUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSharePermissions() {
        return sharePermissions;
    }

    public String getSharedUserNotes() {
        return sharedUserNotes;
    }

    public String getUserName() {
        return userName;
    }

    public void setBindingType(int bindingType) {
        this.bindingType = bindingType;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setMemberUserDeviceId(int memberUserDeviceId) {
        this.memberUserDeviceId = memberUserDeviceId;
    }

    public void setMemberUserId(int memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSharePermissions(int sharePermissions) {
        this.sharePermissions = sharePermissions;
    }

    public void setSharedUserNotes(String sharedUserNotes) {
        this.sharedUserNotes = sharedUserNotes;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Reads four ints, then nickName, then sharePermissions as an int, then two strings. Because
     * strings and ints are interleaved, one misplaced read would misalign every field after it.
     */
    public DeviceShareUserEntity(Parcel in) {
        bindingType = in.readInt();
        deviceId = in.readInt();
        memberUserDeviceId = in.readInt();
        memberUserId = in.readInt();
        nickName = in.readString();
        sharePermissions = in.readInt();
        sharedUserNotes = in.readString();
        userName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bindingType);
        dest.writeInt(deviceId);
        dest.writeInt(memberUserDeviceId);
        dest.writeInt(memberUserId);
        dest.writeString(nickName);
        dest.writeInt(sharePermissions);
        dest.writeString(sharedUserNotes);
        dest.writeString(userName);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only sizes an empty
     * array.
     */
    public static final Creator<DeviceShareUserEntity> CREATOR = new Creator<DeviceShareUserEntity>() {
        @Override
        public DeviceShareUserEntity createFromParcel(Parcel in) {
            return new DeviceShareUserEntity(in);
        }

        @Override
        public DeviceShareUserEntity[] newArray(int size) {
            return new DeviceShareUserEntity[size];
        }
    };
}
