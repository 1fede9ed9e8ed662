package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of ipcTransmitForPost: the device parameters to read, by key.
 */
public class IpcTransmitForPostReq {

    private String uid;
    private String[] paramKey;

    public IpcTransmitForPostReq(String uid, String[] paramKey) {
        this.uid = uid;
        this.paramKey = paramKey;
    }
}
