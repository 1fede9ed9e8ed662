/*
 * Holds the call and device details of one incoming message: the call id and type, plus the
 * device's id, nickname and number. Each field is set only through its setter, and each starts as
 * null, or as zero for deviceId.
 */
package com.lanberen.qsw.model;

public class MqttMessageEntity {

    /**
     * 通话id
     */
    private String callId;

    /**
     * 通话类型
     */
    private String callType;

    /**
     * 设备id
     */
    private long deviceId;

    /**
     * 设备昵称
     */
    private String deviceNickName;

    /**
     * 设备号码
     */
    private String deviceNumber;

    public String getCallId() {
        return callId;
    }

    public String getCallType() {
        return callType;
    }

    /**
     * Stored as a long, so ids past 2147483647 fit; an unset value reads as 0, not null.
     */
    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }
}
