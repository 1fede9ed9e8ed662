/*
 * Names the device by uid and the preset point by its int index, both fixed at construction.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of deletePresetPoint.
 */
public class DeletePresetPointReq {

    private String uid;
    private int index;

    public DeletePresetPointReq(String uid, int index) {
        this.uid = uid;
        this.index = index;
    }
}
