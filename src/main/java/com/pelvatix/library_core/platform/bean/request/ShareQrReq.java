package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of shareByQr. Unlike ShareReq, permission is carried as text here.
 */
public class ShareQrReq {

    private String uid;
    private String phone;
    private String remark;
    private String permission;

    public ShareQrReq(String uid, String phone, String remark, String permission) {
        this.uid = uid;
        this.phone = phone;
        this.remark = remark;
        this.permission = permission;
    }
}
