/*
 * Holds an action code and an optional payload for click events, with its own code set running
 * from 1 to 3.
 */
package com.lanberen.qsw.model;

public class MessageEventClick {
    public static final int ACTION_COLUD_STORAGE = 0x01;
    /**
     * This is 2 here, while the same name in MessageEvent is 16, so a code can only be compared
     * within one class.
     */
    public static final int ACTION_CLICK_MINE = 0x02;
    public static final int ACTION_CLICK_DEVICE = 0x03;

    private int action;
    private Object data;

    public MessageEventClick() {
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

    public MessageEventClick(int action) {
        this.action = action;
    }
}
