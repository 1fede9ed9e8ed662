package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of share: shares a device with the user of the given phone.
 */
public class ShareReq {

    private String uid;
    private String phone;
    private String remark;
    private int permission;

    public ShareReq(String uid, String phone, String remark, int permission) {
        this.uid = uid;
        this.phone = phone;
        this.remark = remark;
        this.permission = permission;
    }
}
