/*
 * Monthly broadcast response data. GetMonthBroadcastRes fixes BaseRes's type parameter to
 * MonthBroadListModel, which wraps an ArrayList of BroadcastModel entries. Each entry holds ids, a
 * uid, a title and content text, a planId, an int isBroadcast value and a long broadcast time.
 * These classes do no checking or conversion, so whatever values are set are stored and printed as
 * they are.
 */
package com.pelvatix.library_core.platform.bean.response.leaveamessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMonthBroadcastRes extends BaseRes<GetMonthBroadcastRes.MonthBroadListModel> {

    public static class MonthBroadListModel {
        private ArrayList<BroadcastModel> list;
        @Override
        public String toString() {
            return new StringBuffer("MonthPlanListModel{").append("repeatList=").append(list).append('}').toString();
        }
        public ArrayList<BroadcastModel> getList() {
            return list;
        }

        public void setList(ArrayList<BroadcastModel> list) {
            this.list = list;
        }
    }

    /**
     * Serializable without a serialVersionUID, so the runtime-derived id changes whenever fields
     * are added, removed or renamed.
     */
    public static class BroadcastModel implements Serializable {

        private int id;
        private String uid;
        private String title;
        private String content;
        private int planId;
        /**
         * An int rather than a boolean, so any integer is accepted, and this class applies no
         * range check.
         */
        private int isBroadcast;
        /**
         * A primitive long, so it reads 0 when never set.
         */
        private long broadcastTime;

        public BroadcastModel() {

        }

        /**
         * The arguments run in declaration order. The int parameters id, planId and isBroadcast
         * share a type, so passing two of them in swapped positions still compiles.
         */
        public BroadcastModel(int id, String uid, String title, String content, int planId, int isBroadcast, long broadcastTime) {
            this.id = id;
            this.uid = uid;
            this.title = title;
            this.content = content;
            this.planId = planId;
            this.isBroadcast = isBroadcast;
            this.broadcastTime = broadcastTime;
        }

        public long getBroadcastTime() {
            return broadcastTime;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getIsBroadcast() {
            return isBroadcast;
        }

        public int getPlanId() {
            return planId;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public void setBroadcastTime(long broadcastTime) {
            this.broadcastTime = broadcastTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBroadcast(int isBroadcast) {
            this.isBroadcast = isBroadcast;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and numbers are left bare. For example, a
            // no-arg instance prints BroadcastModel{id=0, uid='null', title='null', and the
            // remaining fields follow in the same style.
            return new StringBuffer("BroadcastModel{").append("id=").append(id)
                    .append(", uid='").append(uid).append("', title='").append(title)
                    .append("', content='").append(content).append("', planId=")
                    .append(planId).append(", isBroadcast=").append(isBroadcast)
                    .append(", broadcastTime=").append(broadcastTime)
                    .append('}').toString();
        }
    }
}
