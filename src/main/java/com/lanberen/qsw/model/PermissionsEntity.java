/*
 * Describes one permission row: an icon resource id, a title, a description and an on/off state.
 */
package com.lanberen.qsw.model;

public class PermissionsEntity {

    /**
     * 图标资源
     */
    private int res;

    /**
     * 标题
     */
    private String title;

    /**
     * Description text with no validation, so it may be null.
     */
    private String desc;

    /**
     * 开启或者关闭
     */
    private boolean open;



    public String getDesc() {
        return desc;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return open;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets all four fields at once, with the arguments in the order res, title, desc, open.
     */
    public PermissionsEntity(int res, String title, String desc, boolean open) {
        this.res = res;
        this.title = title;
        this.desc = desc;
        this.open = open;
    }

    /**
     * Leaves res at 0, the strings null and open false until the setters run.
     */
    public PermissionsEntity() {
    }
}
