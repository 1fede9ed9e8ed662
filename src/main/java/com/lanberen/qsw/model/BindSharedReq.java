/*
 * Carries three long ids (bindMemberUserId, deviceId, memberUserId) and an int sharePermissions as
 * a mutable request bean. Fields start at 0, and each setter stores its value unchecked.
 */
package com.lanberen.qsw.model;

public class BindSharedReq {
    private long bindMemberUserId;
    private long deviceId;
    private long  memberUserId;
    /**
     * No meaning is assigned to particular values here; any int is accepted and returned as
     * stored.
     */
    private int sharePermissions;

    public long getBindMemberUserId() {
        return bindMemberUserId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getMemberUserId() {
        return memberUserId;
    }

    public int getSharePermissions() {
        return sharePermissions;
    }

    public void setBindMemberUserId(long bindMemberUserId) {
        this.bindMemberUserId = bindMemberUserId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setMemberUserId(long memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setSharePermissions(int sharePermissions) {
        this.sharePermissions = sharePermissions;
    }

}
