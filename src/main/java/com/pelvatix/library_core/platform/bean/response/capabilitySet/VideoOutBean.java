/*
 * Carries one device's video-output capabilities as Gson maps them from a JSON capability set: an
 * on/off flag, a width and height, several feature flags, and a count. Several annotations tie
 * fields to JSON keys whose spelling differs from the Java names. Instances are plain mutable
 * holders. The no-argument constructor or deserialization fills them, the getters read them, and
 * nothing checks the values.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoOutBean implements Serializable {
    private boolean enable;
    /**
     * Width and height are plain ints with no range check, so a reply that omits them leaves both
     * at 0.
     */
    private int width;
    private int height;
    /**
     * Gson reads the key "multicall", so renaming the field alone leaves the wire format
     * unchanged; if the key is absent, the flag stays false.
     */
    @SerializedName("multicall")
    private boolean multiCall;  //双向通话
    @SerializedName("devcall")
    private boolean devCall;    //设备间通话
    @SerializedName("harddec")
    private boolean hardDec;    //硬解码
    @SerializedName("screen_off")
    private boolean screenOff;  //熄灭屏幕
    /**
     * The JSON key is spelled "bgPicChangable", while the field and its accessors say
     * "Changeable"; the annotation must keep the key's spelling, or the flag is never filled and
     * stays false.
     */
    @SerializedName("bgPicChangable")
    private boolean bgPicChangeable; //是否能更换通话背景
    @SerializedName("callkeyNum")
    private int callkeyNum; //能建立有效的通道的数量

    @Override
    public String toString() {
        // Prints every field unmasked, in declaration order, which makes it suitable for comparing
        // a whole capability block in logs.
        return "VideoOutBean{" +
                "enable=" + enable +
                ", width=" + width +
                ", height=" + height +
                ", multiCall=" + multiCall +
                ", devCall=" + devCall +
                ", hardDec=" + hardDec +
                ", screenOff=" + screenOff +
                ", bgPicChangeable=" + bgPicChangeable +
                ", callkeyNum=" + callkeyNum +
                '}';
    }

    public VideoOutBean() {
    }

    /**
     * Arguments follow the field declaration order; because seven of them are booleans, swapping
     * two compiles without error, so check call sites by position.
     */
    public VideoOutBean(boolean enable, int width, int height, boolean multiCall, boolean devCall, boolean hardDec, boolean screenOff, boolean bgPicChangeable, int callkeyNum) {
        this.enable = enable;
        this.width = width;
        this.height = height;
        this.multiCall = multiCall;
        this.devCall = devCall;
        this.hardDec = hardDec;
        this.screenOff = screenOff;
        this.bgPicChangeable = bgPicChangeable;
        this.callkeyNum = callkeyNum;
    }

    public int getCallkeyNum() {
        return callkeyNum;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isBgPicChangeable() {
        return bgPicChangeable;
    }

    public boolean isDevCall() {
        return devCall;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isHardDec() {
        return hardDec;
    }

    public boolean isMultiCall() {
        return multiCall;
    }

    public boolean isScreenOff() {
        return screenOff;
    }

    public void setCallkeyNum(int callkeyNum) {
        this.callkeyNum = callkeyNum;
    }

    public void setBgPicChangeable(boolean bgPicChangeable) {
        this.bgPicChangeable = bgPicChangeable;
    }

    public void setDevCall(boolean devCall) {
        this.devCall = devCall;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHardDec(boolean hardDec) {
        this.hardDec = hardDec;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMultiCall(boolean multiCall) {
        this.multiCall = multiCall;
    }

    public void setScreenOff(boolean screenOff) {
        this.screenOff = screenOff;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
