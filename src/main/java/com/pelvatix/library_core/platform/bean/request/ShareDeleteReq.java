/*
 * Names the device by uid and the share to remove by shareId, both Strings.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of shareDelete.
 */
public class ShareDeleteReq {

    private String uid;
    private String shareId;

    public ShareDeleteReq(String uid, String shareId) {
        this.uid = uid;
        this.shareId = shareId;
    }
}
