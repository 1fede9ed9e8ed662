package com.lanberen.qsw.model;

/**
 * The content of a device-share QR code (JSON).
 */
public class QrShareEntity {
    // Milliseconds since 1970 when the code was made.
    private String time;
    // "share"
    private String type;
    private String auth;
    private String deviceId;
    private String bid;

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getAuth() {
        return auth;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBid() {
        return bid;
    }
}
