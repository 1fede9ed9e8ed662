/*
 * Models a heartbeat message carrying a message type and a nested data object that holds only the
 * member user id.
 */
package com.lanberen.qsw.mqtt.model;

public class MqttHeartModel {
    private HeartData data;
    private int msgType;

    public HeartData getData() {
        return this.data;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setData(HeartData heartData) {
        this.data = heartData;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public static class HeartData {

        /**
         * Kept as long, matching the call-status payload's memberUserId; reads 0 until set.
         */
        private long memberUserId;

        public HeartData() {
        }

        public long getMemberUserId() {
            return this.memberUserId;
        }

        public void setMemberUserId(long memberUserId) {
            this.memberUserId = memberUserId;
        }
    }

}
