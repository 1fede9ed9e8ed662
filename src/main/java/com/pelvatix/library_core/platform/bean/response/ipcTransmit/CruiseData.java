package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

/**
 * Parsed form of the cruise text of DeviceUploadParam. Field names are the JSON keys.
 */
public class CruiseData {

    private int cruise_enable;
    private int cruise_mode;
    private int cruise_time_mode;
    private String cruise_time_start;
    private String cruise_time_end;

    public int getCruise_enable() {
        return cruise_enable;
    }

    public int getCruise_mode() {
        return cruise_mode;
    }

    public String getCruise_time_end() {
        return cruise_time_end;
    }

    public int getCruise_time_mode() {
        return cruise_time_mode;
    }

    public String getCruise_time_start() {
        return cruise_time_start;
    }
}
