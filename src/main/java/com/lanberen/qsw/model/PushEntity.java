/*
 * Holds one push message: a msgType code, the call's id and status, and the device's id, nickname
 * and number. It has the same call and device fields as MqttMessageEntity, but with callStatus in
 * place of callType and an added msgType.
 */
package com.lanberen.qsw.model;

public class PushEntity {

    /**
     * 通话id
     */
    private String callId;

    /**
     * 通话状态
     */
    private String callStatus;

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

    /**
     * 推送类型
     */
    private int msgType;

    public String getCallId() {
        return callId;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceNickName() {
        return deviceNickName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * An int that reads 0 when the field was never set, so a missing type and a type of 0 look the
     * same.
     */
    public int getMsgType() {
        return msgType;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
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

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
