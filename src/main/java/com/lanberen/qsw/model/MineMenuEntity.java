package com.lanberen.qsw.model;

/**
 * One row of the profile menu: icon, title and what it opens.
 */
public class MineMenuEntity {
    private int resId;
    private String name;
    private String type;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
