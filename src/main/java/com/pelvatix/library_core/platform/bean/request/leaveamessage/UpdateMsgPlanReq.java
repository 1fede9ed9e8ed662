/*
 * Same message plan request as AddMsgPlanReq, plus the id of the plan being changed. Every other
 * field lives in the parent and is reached through its getters and setters.
 */
package com.pelvatix.library_core.platform.bean.request.leaveamessage;

public class UpdateMsgPlanReq extends AddMsgPlanReq {
    /**
     * 留言计划ID
     */
    private String id;

    public UpdateMsgPlanReq() {
    }

    /**
     * The first nine arguments go straight to the parent constructor in its order, with repeatDay
     * before broadcastDate; only id is kept in this class.
     */
    public UpdateMsgPlanReq(String uid, String memberId, String title, String content, int isRepeat, int repeatDay, String broadcastDate, String broadcastStartTime, String broadcastEndTime, String id) {
        super(uid, memberId, title, content, isRepeat, repeatDay, broadcastDate, broadcastStartTime, broadcastEndTime);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Parent fields are read through getters because they are private to AddMsgPlanReq; id is
        // printed first.
        return "UpdateMsgPlanReq{" +
                "id='" + id + '\'' +
                "uid='" + getUid() + '\'' +
                ", memberId='" + getMemberId() + '\'' +
                ", title='" + getTitle() + '\'' +
                ", content='" + getContent() + '\'' +
                ", isRepeat=" + getIsRepeat() +
                ", broadcastDate='" + getBroadcastDate() + '\'' +
                ", repeatDay=" + getRepeatDay() +
                ", broadcastStartTime='" + getBroadcastStartTime() + '\'' +
                ", broadcastEndTime='" + getBroadcastEndTime() + '\'' +
                '}';
    }
}
