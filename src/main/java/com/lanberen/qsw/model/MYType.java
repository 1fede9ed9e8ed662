/*
 * Gathers int and String constants for device type, online status, card operator, storage package
 * type and cycle, payment way and status, binding and share permission, call type and status,
 * alarm names, login type, and two further values. It has no instance state, and every member is
 * static.
 */
package com.lanberen.qsw.model;

public class MYType {
    /**
     * No device type uses 0, so an int field left at its default matches neither constant.
     */
    public final static int DEIVCE_TYPE_4G = 1;
    public final static int DEIVCE_TYPE_WIFI = 2;

    /**
     * Offline is 0, the same as Java's default for an int field, so any unset status compares
     * equal to DEVICE_STATUS_OFFLINE.
     */
    public final static int DEVICE_STATUS_OFFLINE = 0;
    public final static int DEVICE_STATUS_ONLINE = 1;

    public final static int CARD_OPERATORS_DX = 1;
    public final static int CARD_OPERATORS_LT = 2;
    public final static int CARD_OPERATORS_YD = 3;
    public final static int CARD_OPERATORS_GD = 4;

    //空间包类型：1-事件存储包、2-全时存储包
    public final static String STORAGE_PACKAGE_TYPE_EVENT = "1";
    /**
     * These storage types are Strings, not ints, so they must be compared with equals.
     */
    public final static String STORAGE_PACKAGE_TYPE_ALL_Day = "2";
    //1-按日、2-按月、3-按年
    public final static int STORAGE_PACKAGE_CIRCLE_TYPE_DAY = 1;
    public final static int STORAGE_PACKAGE_CIRCLE_TYPE_MOTH = 2;
    public final static int STORAGE_PACKAGE_CIRCLE_TYPE_YEAR = 3;

    public static final int PAY_WAY_ZFB = 1;//支付宝支付
    public static final int PAY_WAY_WX = 2;//微信支付
    public static final int PAY_WAY_YL = 3;//银联支付
    //支付状态:1-已支付、2-支付失败、3-退款中4-退款成功、5-退款失败、0-未支付
    public static final int PAY_STATUS_OK = 1;
    public static final int PAY_STATUS_FAIL = 2;
    public static final int PAY_STATUS_REFUND_ING = 3;
    public static final int PAY_STATUS_REFUND_OK = 4;
    public static final int PAY_STATUS_REFUND_FAIL = 5;
    /**
     * PAY_STATUS_NO is 0, the default of an int field, so an order whose payState was never set
     * compares equal to it.
     */
    public static final int PAY_STATUS_NO = 0;

    public static final int BIND_TYPE_OWNER = 1;//设备所有者
    public static final int BIND_TYPE_SHARE = 2;// 共享绑定
    public static final int DEVICE_SHARE_OP = 1;//用于 设置该共享人对该分享设备的操作权限  1 可操作 2 仅查看
    public static final int DEVICE_SHARE_LOOK = 2;// 只可查看

    public static final String CALL_TYPE_START = "start";//开始拨号
    /**
     * CALL_TYPE_END and CALL_STATUS_END both hold "end", so an "end" string on its own cannot show
     * which of the two groups it came from.
     */
    public static final String CALL_TYPE_END = "end";

    public static final String CALL_STATUS_CALLING = "calling";//正在通话
    public static final String CALL_STATUS_UNANSWERED = "unanswered";//无人接听
    public static final String CALL_STATUS_END = "end";//结束通话、语音

    /**
     * String matching on these values is case-sensitive, so the mixed capitals must be kept
     * exactly as written.
     */
    public static final String ALARM_personsDetection = "personsDetection";
    public static final String ALARM_motionDetect = "motionDetect";
    public static final int LOGIN_PHONE_TYPE = 2;//手机号登录

    /**
     * These two values, 2 and 3, are also used by other constants in this class, so a value equal
     * to one of them cannot by itself show which constant was meant.
     */
    public static final int FAKE_PIN = 2, FAKE_THREE = 3;

}
