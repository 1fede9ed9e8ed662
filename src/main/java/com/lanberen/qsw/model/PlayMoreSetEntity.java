/*
 * Mutable holder of four values, each with a getter and setter and no validation: an int resource
 * id, a display name, an int kind code and a checked flag that stays false until setChecked is
 * called.
 */
package com.lanberen.qsw.model;

/**
 * One switch of the live-view "more" panel: icon, title, kind and state.
 */
public class PlayMoreSetEntity {
    private int resId;
    private String name;
    private int type;
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
