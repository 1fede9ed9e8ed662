package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of changePushFlag; flag switches the device's push messages.
 */
public class ChangePushFlagReq {

    private String uid;
    private int flag;

    public ChangePushFlagReq(String uid, int flag) {
        this.uid = uid;
        this.flag = flag;
    }
}
