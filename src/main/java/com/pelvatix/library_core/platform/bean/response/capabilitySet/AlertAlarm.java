/*
 * Holds the alert-alarm settings nested inside Alarm: a list of integer modes, an enable flag and
 * an options object. No field carries @SerializedName, so Gson matches the lowercase keys "mode",
 * "enable" and "options" exactly.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;
import java.util.ArrayList;

public class AlertAlarm implements Serializable {
    /**
     * The list holds boxed Integers, so unboxing an element that the JSON gave as null throws a
     * NullPointerException.
     */
    private ArrayList<Integer> mode;
    private boolean enable;
    private AlertAlarmOptions options;

    public AlertAlarm() {
    }

    public AlertAlarm(ArrayList<Integer> mode, boolean enable, AlertAlarmOptions options) {
        this.mode = mode;
        this.enable = enable;
        this.options = options;
    }

    public ArrayList<Integer> getMode() {
        return mode;
    }

    public AlertAlarmOptions getOptions() {
        return options;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMode(ArrayList<Integer> mode) {
        this.mode = mode;
    }

    public void setOptions(AlertAlarmOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "AlertAlarm{" +
                "mode=" + mode +
                ", enable=" + enable +
                ", options=" + options +
                '}';
    }
}
