/*
 * Monthly plan response data. GetMonthPlanRes fixes BaseRes's type parameter to
 * MonthPlanListModel, which keeps two independent ArrayLists of the same PlanModel type,
 * repeatList and monthList. A PlanModel holds fourteen fields: five numbers (three int ids and two
 * long times) and nine Strings, including the repeat flag, the broadcast date and time window, and
 * the repeat day, all kept as text. Nothing here parses or validates those Strings, so their
 * format is up to whoever fills the model.
 */
package com.pelvatix.library_core.platform.bean.response.leaveamessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMonthPlanRes extends BaseRes<GetMonthPlanRes.MonthPlanListModel> {

    public static class MonthPlanListModel {
        /**
         * The two lists are separate and may each be null on their own. toString prints both, for
         * example repeatList=null, monthList=[].
         */
        private ArrayList<PlanModel> repeatList;
        private ArrayList<PlanModel> monthList;

        @Override
        public String toString() {
            return new StringBuffer("MonthPlanListModel{").append("repeatList=").append(repeatList)
                    .append(", monthList=").append(monthList).append('}').toString();
        }

        public ArrayList<PlanModel> getMonthList() {
            return monthList;
        }

        public ArrayList<PlanModel> getRepeatList() {
            return repeatList;
        }

        public void setMonthList(ArrayList<PlanModel> monthList) {
            this.monthList = monthList;
        }

        public void setRepeatList(ArrayList<PlanModel> repeatList) {
            this.repeatList = repeatList;
        }
    }

    /**
     * Serializable with no serialVersionUID, so the JVM-computed id shifts if any of the fourteen
     * fields change.
     */
    public static class PlanModel implements Serializable {
        private int id; //计划id
        private String uid;
        /**
         * memberId and userId are ints while uid is a String. This class keeps them as separate
         * values and does not relate them.
         */
        private int memberId;
        private String title;
        private String content;
        /**
         * Held as a String, not a boolean, so readers must compare text. No parsing or validation
         * happens here.
         */
        private String isRepeat; //是否每月重复
        /**
         * The date and the start and end times are unparsed Strings, so comparing or ordering them
         * needs parsing first. Text order only matches time order if every value uses the same
         * fixed-width format.
         */
        private String broadcastDate;  //播报日期
        private String broadcastStartTime; //播报开始时间
        private String broadcastEndTime;  //播报结束时间
        /**
         * Kept as a String, so any arithmetic on it requires parsing, and an absent value is null
         * rather than 0.
         */
        private String repeatDay;  //每月重复天数
        /**
         * Primitive longs, so both times read 0 when never set.
         */
        private long createTime;
        private long modifyTime;
        /**
         * A String, null when unset. It is not tied to broadcastDate or the times in any way here.
         */
        private String lastBroadcast;
        private int userId;

        /**
         * Leaves the five numeric fields at 0 and the nine String fields at null.
         */
        public PlanModel() {

        }

        @Override
        public String toString() {
            // Prints all fourteen fields in declaration order, quoting every String. A no-arg
            // instance starts PlanModel{id=0, uid='null', memberId=0, title='null'.
            return new StringBuffer("PlanModel{").append("id=").append(id).append(", uid='").append(uid)
                    .append("', memberId=").append(memberId).append(", title='").append(title)
                    .append("', content='").append(content).append("', isRepeat='").append(isRepeat)
                    .append("', broadcastDate='").append(broadcastDate).append("', broadcastStartTime='")
                    .append(broadcastStartTime).append("', broadcastEndTime='").append(broadcastEndTime)
                    .append("', repeatDay='").append(repeatDay).append("', createTime=")
                    .append(createTime).append(", modifyTime=").append(modifyTime)
                    .append(", lastBroadcast='").append(lastBroadcast).append("', userId=")
                    .append(userId).append('}').toString();
        }

        /**
         * Takes all fourteen fields in declaration order. The seven consecutive String parameters
         * from title through repeatDay share a type, so a swapped pair still compiles.
         */
        public PlanModel(int id, String uid, int memberId, String title, String content, String isRepeat, String broadcastDate, String broadcastStartTime, String broadcastEndTime, String repeatDay, long createTime, long modifyTime, String lastBroadcast, int userId) {
            this.id = id;
            this.uid = uid;
            this.memberId = memberId;
            this.title = title;
            this.content = content;
            this.isRepeat = isRepeat;
            this.broadcastDate = broadcastDate;
            this.broadcastStartTime = broadcastStartTime;
            this.broadcastEndTime = broadcastEndTime;
            this.repeatDay = repeatDay;
            this.createTime = createTime;
            this.modifyTime = modifyTime;
            this.lastBroadcast = lastBroadcast;
            this.userId = userId;
        }

        public String getBroadcastDate() {
            return broadcastDate;
        }

        public String getBroadcastEndTime() {
            return broadcastEndTime;
        }

        public String getBroadcastStartTime() {
            return broadcastStartTime;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getIsRepeat() {
            return isRepeat;
        }

        public String getLastBroadcast() {
            return lastBroadcast;
        }

        public int getMemberId() {
            return memberId;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getRepeatDay() {
            return repeatDay;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public int getUserId() {
            return userId;
        }

        public void setBroadcastDate(String broadcastDate) {
            this.broadcastDate = broadcastDate;
        }

        public void setBroadcastEndTime(String broadcastEndTime) {
            this.broadcastEndTime = broadcastEndTime;
        }

        public void setBroadcastStartTime(String broadcastStartTime) {
            this.broadcastStartTime = broadcastStartTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRepeat(String isRepeat) {
            this.isRepeat = isRepeat;
        }

        public void setLastBroadcast(String lastBroadcast) {
            this.lastBroadcast = lastBroadcast;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setRepeatDay(String repeatDay) {
            this.repeatDay = repeatDay;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
