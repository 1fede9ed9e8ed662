package com.lanberen.qsw.model;

/**
 * Whether a device is in a call: code 1 means busy, msg says why.
 */
public class CallStatusEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
