/*
 * Changes an existing share and names the user by userId where ShareReq names them by phone;
 * permission is an int, as in ShareReq.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of shareUpdate.
 */
public class ShareUpdateReq {

    private String uid;
    private String userId;
    private String remark;
    private int permission;

    public ShareUpdateReq(String uid, String userId, String remark, int permission) {
        this.uid = uid;
        this.userId = userId;
        this.remark = remark;
        this.permission = permission;
    }
}
