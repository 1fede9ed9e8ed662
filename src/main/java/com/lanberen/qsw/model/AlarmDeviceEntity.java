/*
 * Holds one device's id, model, nickname, type and unread count as a mutable bean, with one getter
 * and one setter per field and no checks on any value.
 */
package com.lanberen.qsw.model;

public class AlarmDeviceEntity {
    private int deviceId; //设备id
    private String  deviceModel; //设备型号
    private String  deviceNickName; //设备昵称
    private int deviceType; // 设备类型
    /**
     * Int fields default to 0 and String fields to null until their setters run, so an unset
     * unreadCount reads as 0 and an unset deviceModel reads as null.
     */
    private int unreadCount;  // 未读数量

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
