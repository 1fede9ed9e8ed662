package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

/**
 * Parsed form of the auto_maintenance text of DeviceUploadParam. Field names are the JSON keys.
 */
public class AutoMaintenanceData {

    private int enable;
    private String starttime;
    private String endtime;
    private int cycle;
    private String lasttime;

    public int getCycle() {
        return cycle;
    }

    public int getEnable() {
        return enable;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getStarttime() {
        return starttime;
    }
}
