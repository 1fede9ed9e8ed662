/*
 * Models the data part of a response that lists incentive-ad receive records.
 * GetIncentiveAdReceiveListRes passes IncentiveAdReceive to BaseRes as its data type.
 * IncentiveAdReceive holds a list of IncentiveAdRecord entries plus two numeric totals. Both inner
 * types are plain holders with a no-argument constructor, an all-field constructor, getters,
 * setters and a toString that prints every field. Nothing checks or derives a value, so whatever
 * the parser or a caller stores is returned unchanged. Only records carries @SerializedName; under
 * Gson's default naming the other fields use their own names as keys.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetIncentiveAdReceiveListRes extends BaseRes<GetIncentiveAdReceiveListRes.IncentiveAdReceive> {

    /**
     * This is a non-static inner class, so code that creates one with new needs an instance of
     * GetIncentiveAdReceiveListRes.
     */
    public class IncentiveAdReceive {
        /**
         * The annotation gives the same key as the field name, so renaming the Java field leaves
         * the JSON binding to "records" intact.
         */
        @SerializedName("records")
        private ArrayList<IncentiveAdRecord> records;
        /**
         * sumTime is a long and nextTime an int, both primitive, so an absent value reads back as
         * 0 rather than null and cannot be told apart from a real zero.
         */
        private long sumTime;
        private int nextTime;

        /**
         * Leaves records null and both numbers at 0 until setters or the parser fill them.
         */
        public IncentiveAdReceive() {
        }

        @Override
        public String toString() {
            // Prints records through ArrayList.toString, which calls IncentiveAdRecord.toString on
            // each entry; a null list prints as records=null.
            return "IncentiveAdReceive{" +
                    "records=" + records +
                    ", sumTime=" + sumTime +
                    ", nextTime=" + nextTime +
                    '}';
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes to that list
         * show through getRecords.
         */
        public IncentiveAdReceive(ArrayList<IncentiveAdRecord> records, long sumTime, int nextTime) {
            this.records = records;
            this.sumTime = sumTime;
            this.nextTime = nextTime;
        }

        public int getNextTime() {
            return nextTime;
        }

        /**
         * Returns the stored list directly, or null if it was never set.
         */
        public ArrayList<IncentiveAdRecord> getRecords() {
            return records;
        }

        public long getSumTime() {
            return sumTime;
        }

        public void setNextTime(int nextTime) {
            this.nextTime = nextTime;
        }

        public void setRecords(ArrayList<IncentiveAdRecord> records) {
            this.records = records;
        }

        public void setSumTime(long sumTime) {
            this.sumTime = sumTime;
        }
    }

    /**
     * A single record entry. orderId, uid, userId and username are Strings that may be null, while
     * id, curTime, accTime and gmtCreate default to 0.
     */
    public class IncentiveAdRecord {
        private int id;
        private String orderId;  //订单号
        private String uid;
        private long curTime;
        private long accTime;  //累计时长
        private String userId;
        private String username;
        private long gmtCreate;  //创建时间戳

        public IncentiveAdRecord() {
        }

        @Override
        public String toString() {
            // Wraps String fields in single quotes and leaves numbers bare; for example, id 3 and
            // uid "a" print as id=3, uid='a'.
            return "IncentiveAdRecord{" +
                    "id=" + id +
                    ", orderId='" + orderId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", curTime=" + curTime +
                    ", accTime=" + accTime +
                    ", userId='" + userId + '\'' +
                    ", username='" + username + '\'' +
                    ", gmtCreate=" + gmtCreate +
                    '}';
        }

        /**
         * Several neighbouring arguments share a type (curTime and accTime are longs, uid, userId
         * and username are Strings), so the compiler cannot catch them being passed in the wrong
         * order.
         */
        public IncentiveAdRecord(int id, String orderId, String uid, long curTime, long accTime, String userId, String username, long gmtCreate) {
            this.id = id;
            this.orderId = orderId;
            this.uid = uid;
            this.curTime = curTime;
            this.accTime = accTime;
            this.userId = userId;
            this.username = username;
            this.gmtCreate = gmtCreate;
        }

        public long getAccTime() {
            return accTime;
        }

        public long getCurTime() {
            return curTime;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public int getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public void setAccTime(long accTime) {
            this.accTime = accTime;
        }

        public void setCurTime(long curTime) {
            this.curTime = curTime;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
