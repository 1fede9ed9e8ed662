package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of updatePresetPointName; title is the new preset name.
 */
public class UpdatePresetPointNameReq {

    private String uid;
    private String title;
    private int index;

    public UpdatePresetPointNameReq(String uid, String title, int index) {
        this.uid = uid;
        this.title = title;
        this.index = index;
    }
}
