/*
 * Describes one member listed for a device's calls and sharing: the device and member ids, the
 * member's account, nickname and notes, and int codes for binding type, share permissions and
 * whether calls are allowed. It is a plain bean; each field is set through its setter, and unset
 * fields read as 0 or null.
 */
package com.lanberen.qsw.model;

public class SettingCallListMemberEntity {

    /**
     * 通话对象是否允许对讲
     */
    private int allowCall;

    /**
     * 绑定类型
     */
    private int bindingType;

    /**
     * 设备id
     */
    private long deviceId;

    /**
     * 共享账号的用户设备id
     */
    private long memberUserDeviceId;

    /**
     * 共享用户id
     */
    private long memberUserId;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 共享者权限
     */
    private int sharePermissions;

    /**
     * 共享备注
     */
    private String sharedUserNotes;

    /**
     * 账号
     */
    private String userName;

    /**
     * An int code rather than a boolean, so read it by comparing it with the expected value.
     */
    public int getAllowCall() {
        return allowCall;
    }

    public int getBindingType() {
        return bindingType;
    }

    /**
     * deviceId, memberUserDeviceId and memberUserId are separate longs; passing one where another
     * is meant compiles without error because they share a type.
     */
    public long getDeviceId() {
        return deviceId;
    }

    public long getMemberUserDeviceId() {
        return memberUserDeviceId;
    }

    public long getMemberUserId() {
        return memberUserId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * A raw permission code, and this class gives no mapping for its values.
     */
    public int getSharePermissions() {
        return sharePermissions;
    }

    public String getSharedUserNotes() {
        return sharedUserNotes;
    }

    public String getUserName() {
        return userName;
    }

    public void setAllowCall(int allowCall) {
        this.allowCall = allowCall;
    }

    public void setBindingType(int bindingType) {
        this.bindingType = bindingType;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setMemberUserDeviceId(long memberUserDeviceId) {
        this.memberUserDeviceId = memberUserDeviceId;
    }

    public void setMemberUserId(long memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSharePermissions(int sharePermissions) {
        this.sharePermissions = sharePermissions;
    }

    public void setSharedUserNotes(String sharedUserNotes) {
        this.sharedUserNotes = sharedUserNotes;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
