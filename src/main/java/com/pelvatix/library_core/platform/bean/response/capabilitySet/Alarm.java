/*
 * Lists which alarm kinds a device supports, as Gson reads them from a capability JSON. There are
 * five boolean flags under capitalised keys such as "SoundDetect" and "PirDetect", plus a nested
 * "AlertAlarm" object. A flag whose key is missing stays false, so absence reads as unsupported. A
 * missing AlertAlarm stays null.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Alarm implements Serializable {
    @SerializedName(value = "SoundDetect")
    private boolean soundDetect;
    @SerializedName(value = "PersonDetect")
    private boolean personDetect;
    @SerializedName(value = "MotionDetect")
    private boolean motionDetect;
    @SerializedName(value = "CustomAlarmTone")
    private boolean customAlarmTone;
    @SerializedName(value = "PirDetect")
    private boolean pirDetect;
    /**
     * This is the only nested object here. Callers must null-check it before reading its mode or
     * options, because the JSON may omit the key.
     */
    @SerializedName(value = "AlertAlarm")
    private AlertAlarm alertAlarm;
    public Alarm() {
    }

    /**
     * Arguments follow the field order. All five booleans share one type, so swapping two of them
     * still compiles and silently stores the wrong flags.
     */
    public Alarm(boolean soundDetect, boolean personDetect, boolean motionDetect, boolean customAlarmTone, boolean pirDetect, AlertAlarm alertAlarm) {
        this.soundDetect = soundDetect;
        this.personDetect = personDetect;
        this.motionDetect = motionDetect;
        this.customAlarmTone = customAlarmTone;
        this.pirDetect = pirDetect;
        this.alertAlarm = alertAlarm;
    }

    public AlertAlarm getAlertAlarm() {
        return alertAlarm;
    }

    public boolean isCustomAlarmTone() {
        return customAlarmTone;
    }

    public boolean isMotionDetect() {
        return motionDetect;
    }

    public boolean isPersonDetect() {
        return personDetect;
    }

    public boolean isPirDetect() {
        return pirDetect;
    }

    public boolean isSoundDetect() {
        return soundDetect;
    }

    public void setAlertAlarm(AlertAlarm alertAlarm) {
        this.alertAlarm = alertAlarm;
    }

    public void setCustomAlarmTone(boolean customAlarmTone) {
        this.customAlarmTone = customAlarmTone;
    }

    public void setMotionDetect(boolean motionDetect) {
        this.motionDetect = motionDetect;
    }

    public void setPersonDetect(boolean personDetect) {
        this.personDetect = personDetect;
    }

    public void setPirDetect(boolean pirDetect) {
        this.pirDetect = pirDetect;
    }

    public void setSoundDetect(boolean soundDetect) {
        this.soundDetect = soundDetect;
    }

    @Override
    public String toString() {
        return "Alarm{" +
                "soundDetect=" + soundDetect +
                ", personDetect=" + personDetect +
                ", motionDetect=" + motionDetect +
                ", customAlarmTone=" + customAlarmTone +
                ", pirDetect=" + pirDetect +
                ", alertAlarm=" + alertAlarm +
                '}';
    }
}
