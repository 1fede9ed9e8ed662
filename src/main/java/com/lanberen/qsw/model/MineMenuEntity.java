package com.lanberen.qsw.model;

/**
 * One row of the profile menu: icon, title and what it opens.
 */
public class MineMenuEntity {
    private int resId;
    private String name;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
