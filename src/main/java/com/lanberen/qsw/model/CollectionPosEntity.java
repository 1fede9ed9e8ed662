/*
 * Plain mutable holder for one saved record: name, picPath, presetIndex and checked can be set and
 * read back, while id, file and isDefault have setters but no getters, so no code here reads them
 * back.
 */
package com.lanberen.qsw.model;

/**
 * A saved PTZ position (preset) of a camera, with its snapshot.
 */
public class CollectionPosEntity {
    private int id;
    private String file;
    /**
     * An int flag, not a boolean; this class puts no limit on its value.
     */
    private int isDefault;
    private String name;
    private String picPath;
    private int presetIndex;
    // Ticked in the list.
    private boolean checked;

    public void setId(int id) {
        this.id = id;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
