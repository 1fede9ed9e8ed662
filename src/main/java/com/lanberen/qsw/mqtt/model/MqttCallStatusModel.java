/*
 * Models a call-status message as a numeric message type plus a nested data object holding the
 * call id, call status, device number and member user id, all set and read through plain accessors
 * with no checks.
 */
package com.lanberen.qsw.mqtt.model;

public class MqttCallStatusModel {
    /**
     * Null until setData is called, so a chained read such as getData().getCallId() needs a null
     * check first.
     */
    private MqttCallStatusData data;


    private int msgType;

    public MqttCallStatusData getData() {
        return this.data;
    }


    public int getMsgType() {
        return this.msgType;
    }


    public void setData(MqttCallStatusData mqttCallStatusData) {
        this.data = mqttCallStatusData;
    }


    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public static class MqttCallStatusData {

        private String callId;
        /**
         * Kept as a free string; no set of allowed status values is enforced here.
         */
        private String callStatus;
        private String deviceNumber;
        private long memberUserId;

        public MqttCallStatusData() {
        }

        public String getCallId() {
            return this.callId;
        }

        public String getCallStatus() {
            return this.callStatus;
        }

        public String getDeviceNumber() {
            return this.deviceNumber;
        }

        public long getMemberUserId() {
            return this.memberUserId;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public void setCallStatus(String callStatus) {
            this.callStatus = callStatus;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public void setMemberUserId(long memberUserId) {
            this.memberUserId = memberUserId;
        }
    }


}
