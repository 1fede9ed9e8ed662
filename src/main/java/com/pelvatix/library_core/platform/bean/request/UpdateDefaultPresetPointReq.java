/*
 * Holds the camera uid, preset index and default flag sent to updateDefaultPresetPoint, all fixed
 * at construction.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of updateDefaultPresetPoint.
 */
public class UpdateDefaultPresetPointReq {

    private String uid;
    private int index;
    /**
     * The flag is an int, not a boolean.
     */
    private int isDefault;

    public UpdateDefaultPresetPointReq(String uid, int index, int isDefault) {
        this.uid = uid;
        this.index = index;
        this.isDefault = isDefault;
    }
}
