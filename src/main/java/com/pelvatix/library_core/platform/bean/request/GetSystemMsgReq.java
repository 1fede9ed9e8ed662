package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of getSystemMessage: one page of system messages.
 */
public class GetSystemMsgReq {

    private int pageId;
    private int pageSize;

    public GetSystemMsgReq(int pageId, int pageSize) {
        this.pageId = pageId;
        this.pageSize = pageSize;
    }
}
