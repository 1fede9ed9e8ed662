/*
 * Carries one message between parts of the app as an integer action code plus an optional payload
 * of any type. Receivers switch on getAction and cast getData to whatever type that action was
 * sent with, and nothing here checks that the two match.
 */
package com.lanberen.qsw.model;

public class MessageEvent {
    /**
     * The codes run from 0x01 to 0x18, that is 1 to 24, and each is distinct, so a new code must
     * avoid these values and 40.
     */
    public static final int ACTION_EDIT_SHARE = 0x01;
    public static final int ACTION_UPDATE_NIKE = 0x02;
    public static final int ACTION_UPDATE_AVATAR = 0x03;
    public static final int ACTION_UNBIND_DEVICE = 0x04;
    public static final int ACTION_PAY_CLOUD_ZFB = 0x05;
    public static final int ACTION_PAY_FLOW_ZFB = 0x06;
    public static final int ACTION_PAY_CLOUD_WX = 0x07;
    public static final int ACTION_PAY_FLOW_WX = 0x08;
    public static final int ACTION_BIDN_DEVICE = 0x09;
    public static final int ACTION_WX_LOGIN = 0x0A;
    public static final int ACTION_LOGOUT = 0x0B;
    public static final int ACTION_DEVICE_SETTING_SOUND = 0x0C;
    public static final int ACTION_GO_ORDER_CLOUD_PACKAGE = 0x0D;
    public static final int ACTION_DEVICE_UPDATE_NIKE = 0x0E;
    public static final int ACTION_DEVICE_SETTING_AUTOMATIC_SCREEN = 0x0F;
    public static final int ACTION_CLICK_MINE = 0x10;
    public static final int ACTION_LOGIN_OHTER = 0x11;
    public static final int ACTION_READ_DETECT_MSG = 0x12;
    public static final int ACTION_LOGIN = 0x13;
    public static final int ACTION_CALL_END_CALL = 0x14;
    public static final int ACTION_OPEN_DORMANCY = 0x15;
    public static final int ACTION_FLOW_RECHARGE_SUCCESS = 0x16;
    public static final int ACTION_CLOUD_COUPON_SELECT = 0x17;
    public static final int ACTION_FLOW_COUPON_SELECT = 0x18;

    /**
     * Written in decimal and outside the hex run, so it does not clash with any value above.
     */
    public static final int ACTION_SIGN_OUT = 40;

    private int action;
    /**
     * Stays null unless it is set, because the no-arg and action-only constructors leave it null.
     */
    private Object data;

    public MessageEvent() {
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

    public MessageEvent(int action) {
        this.action = action;
    }

    /**
     * The payload comes first, then the action.
     */
    public MessageEvent(Object data, int action) {
        this.data = data;
        this.action = action;
    }
}
