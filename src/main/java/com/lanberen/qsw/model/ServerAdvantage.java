package com.lanberen.qsw.model;

/**
 * One advantage shown on the cloud-storage page: name, short text and icon.
 */
public class ServerAdvantage {
    private String name;
    private String desc;
    // A drawable id.
    private int res;

    public ServerAdvantage(String name, String desc, int res) {
        this.name = name;
        this.desc = desc;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getRes() {
        return res;
    }
}
