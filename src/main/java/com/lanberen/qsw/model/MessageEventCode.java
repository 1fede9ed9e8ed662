/*
 * Holds a status-style action code and an optional payload; no constructor takes data, so a
 * payload can only be attached through setData.
 */
package com.lanberen.qsw.model;

public class MessageEventCode {
    public static final int ACTION_REQUEST_CODE_401 = 401;
    /**
     * Distinct from 401 and 402, and like them it is set only through the constructor or
     * setAction.
     */
    public static final int ACTION_REQUEST_CODE_FINISH = 399;
    public static final int ACTION_REQUEST_CODE_402 = 402;


    private int action;
    private Object data;

    public MessageEventCode() {
    }

    public int getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public MessageEventCode(int action) {
        this.action = action;
    }
}
