/*
 * Holds one device section of a capability response as Gson-mapped fields, with nested IO, Led and
 * LowPowerCap objects for grouped settings and flat flags for the rest. Each field is filled from
 * the JSON key named in its annotation. A missing key leaves the field at its Java default: null
 * for the nested objects, false for the flags and 0 for the int. The getters and setters only read
 * and write these fields, with no checks, so callers must handle null nested objects.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Device implements  Serializable {

    @SerializedName("IO")
    private IO io;

    /**
     * Kept as an int, unlike the other flags, so the key must carry a value Gson can read as an
     * integer. getIsShowWhiteLed returns it raw, with no mapping to true or false.
     */
    @SerializedName("Show_white_led_ctl")
    private int isShowWhiteLed;

    @SerializedName("Fullcolor")
    private boolean supportFullColor;

    @SerializedName("Led")
    private Led led;

    @SerializedName("Lowpower")
    private LowPowerCap lowPowerCap;

    @SerializedName("ScreenOpIcon")
    private boolean screenOpIcon;

    @SerializedName("CanDormancy")
    private boolean canDormancy;

    @SerializedName("DevVoiceCall")
    private boolean devVoiceCall;

    @SerializedName("MuteIcon")
    private boolean muteIcon;

    @SerializedName("AutoBrightness")
    private boolean autoBrightness;

    /**
     * Leaves every field at its default; Gson builds the object through this constructor when
     * parsing.
     */
    public Device() {
    }

    /**
     * Parameters do not follow the field order: isShowWhiteLed comes seventh, after canDormancy,
     * so positional calls must match this list rather than the declarations above.
     */
    public Device(IO io, boolean supportFullColor, Led led, LowPowerCap lowPowerCap, boolean screenOpIcon, boolean canDormancy, int isShowWhiteLed, boolean devVoiceCall, boolean muteIcon, boolean autoBrightness) {
        this.io = io;
        this.supportFullColor = supportFullColor;
        this.led = led;
        this.lowPowerCap = lowPowerCap;
        this.screenOpIcon = screenOpIcon;
        this.canDormancy = canDormancy;
        this.isShowWhiteLed = isShowWhiteLed;
        this.devVoiceCall = devVoiceCall;
        this.muteIcon = muteIcon;
        this.autoBrightness = autoBrightness;
    }

    public IO getIo() {
        return io;
    }

    public int getIsShowWhiteLed() {
        return isShowWhiteLed;
    }

    public Led getLed() {
        return led;
    }

    public LowPowerCap getLowPowerCap() {
        return lowPowerCap;
    }

    public boolean isAutoBrightness() {
        return autoBrightness;
    }

    public boolean isCanDormancy() {
        return canDormancy;
    }

    public boolean isDevVoiceCall() {
        return devVoiceCall;
    }

    public boolean isMuteIcon() {
        return muteIcon;
    }

    public boolean isScreenOpIcon() {
        return screenOpIcon;
    }

    public boolean isSupportFullColor() {
        return supportFullColor;
    }

    public void setAutoBrightness(boolean autoBrightness) {
        this.autoBrightness = autoBrightness;
    }

    public void setCanDormancy(boolean canDormancy) {
        this.canDormancy = canDormancy;
    }

    public void setDevVoiceCall(boolean devVoiceCall) {
        this.devVoiceCall = devVoiceCall;
    }

    public void setIo(IO io) {
        this.io = io;
    }

    public void setIsShowWhiteLed(int isShowWhiteLed) {
        this.isShowWhiteLed = isShowWhiteLed;
    }

    public void setLed(Led led) {
        this.led = led;
    }

    public void setLowPowerCap(LowPowerCap lowPowerCap) {
        this.lowPowerCap = lowPowerCap;
    }

    public void setMuteIcon(boolean muteIcon) {
        this.muteIcon = muteIcon;
    }

    public void setScreenOpIcon(boolean screenOpIcon) {
        this.screenOpIcon = screenOpIcon;
    }

    public void setSupportFullColor(boolean supportFullColor) {
        this.supportFullColor = supportFullColor;
    }

    /**
     * Nested objects print through their own toString, and a missing one prints as "null".
     */
    @Override
    public String toString() {
        return "Device{" +
                "io=" + io +
                ", supportFullColor=" + supportFullColor +
                ", led=" + led +
                ", lowPowerCap=" + lowPowerCap +
                ", screenOpIcon=" + screenOpIcon +
                ", canDormancy=" + canDormancy +
                ", isShowWhiteLed=" + isShowWhiteLed +
                ", devVoiceCall=" + devVoiceCall +
                ", muteIcon=" + muteIcon +
                ", autoBrightness=" + autoBrightness +
                '}';
    }
}
