/*
 * Names one system message by its numeric id for updateSystemMsgById.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of updateSystemMsgById.
 */
public class UpdateSystemMsgReq {

    private int id;

    public UpdateSystemMsgReq(int id) {
        this.id = id;
    }
}
