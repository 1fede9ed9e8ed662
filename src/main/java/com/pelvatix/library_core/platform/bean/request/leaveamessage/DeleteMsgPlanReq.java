/*
 * Names the message plan to delete by its int id.
 */
package com.pelvatix.library_core.platform.bean.request.leaveamessage;

/**
 * Body of deleteMsgPlan.
 */
public class DeleteMsgPlanReq {

    private int msgPlanId;

    public DeleteMsgPlanReq(int msgPlanId) {
        this.msgPlanId = msgPlanId;
    }
}
