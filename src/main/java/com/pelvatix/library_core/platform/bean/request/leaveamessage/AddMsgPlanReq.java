/*
 * Carries the fields of a request that creates a message plan: who it belongs to (uid, memberId),
 * its title and content, and when it plays (a date, a repeat flag, a repeat day and a start and
 * end time). Each value is held exactly as given, and nothing here checks or converts the dates,
 * times or repeat settings. UpdateMsgPlanReq extends this class and reads all of these fields back
 * through the getters, since they are private here.
 */
package com.pelvatix.library_core.platform.bean.request.leaveamessage;

public class AddMsgPlanReq {

    private String uid;
    private String memberId;
    private String title;
    private String content;
    /**
     * isRepeat and repeatDay are plain ints, so an unset value reads as 0; the class does not tie
     * either of them to broadcastDate.
     */
    private int isRepeat;
    private String broadcastDate;
    private int repeatDay;
    private String broadcastStartTime;
    private String broadcastEndTime;

    public AddMsgPlanReq() {
    }

    /**
     * String fields are wrapped in single quotes and int fields are printed bare; a null String
     * prints as the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "AddMsgPlanReq{" +
                "uid='" + uid + '\'' +
                ", memberId='" + memberId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", isRepeat=" + isRepeat +
                ", broadcastDate='" + broadcastDate + '\'' +
                ", repeatDay=" + repeatDay +
                ", broadcastStartTime='" + broadcastStartTime + '\'' +
                ", broadcastEndTime='" + broadcastEndTime + '\'' +
                '}';
    }

    /**
     * The arguments take repeatDay before broadcastDate, unlike the field order. One is an int and
     * the other a String, so passing them in field order fails to compile rather than mixing them
     * up. UpdateMsgPlanReq forwards its arguments in this same order.
     */
    public AddMsgPlanReq(String uid, String memberId, String title, String content, int isRepeat, int repeatDay, String broadcastDate, String broadcastStartTime, String broadcastEndTime) {
        this.uid = uid;
        this.memberId = memberId;
        this.title = title;
        this.content = content;
        this.isRepeat = isRepeat;
        this.broadcastDate = broadcastDate;
        this.repeatDay = repeatDay;
        this.broadcastStartTime = broadcastStartTime;
        this.broadcastEndTime = broadcastEndTime;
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

    public int getIsRepeat() {
        return isRepeat;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getRepeatDay() {
        return repeatDay;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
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

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRepeatDay(int repeatDay) {
        this.repeatDay = repeatDay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
