/*
 * Holds one snapshot of detection and alert settings as eight ints: motion detection with its
 * sensitivity, an alert interval, person detection with its own sensitivity, motionTrack, and an
 * enable and a mode for sound-and-light alerts. Each value is independent: turning motionDetect
 * off leaves its sensitivity stored, and soundLightAlertsMode is kept whether or not
 * soundLightAlertsEnable is set. Instances come from the empty constructor plus setters or from
 * the eight-argument constructor, and no member checks ranges. toString prints the fields in
 * declaration order.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class MotionAndPersonDetectStatusModel {

    private int motionDetect;
    /**
     * Stored separately from personDetectSensitivity; neither value affects the other.
     */
    private int motionSensitivity;
    /**
     * This class fixes no unit for the interval; any int, including 0 or a negative number, is
     * kept.
     */
    private int alertsInterval;
    private int personDetect;
    private int personDetectSensitivity;
    /**
     * A separate copy of the motionTrack value also held by BasicFunctionsStatusModel and
     * PirStatusModel; nothing here keeps them equal.
     */
    private int motionTrack;
    private int soundLightAlertsEnable;
    private int soundLightAlertsMode;


    /**
     * Leaves all eight ints at 0.
     */
    public MotionAndPersonDetectStatusModel() {
    }

    @Override
    public String toString() {
        return "MotionAndPersonDetectStatusModel{" +
                "motionDetect=" + motionDetect +
                ", motionSensitivity=" + motionSensitivity +
                ", alertsInterval=" + alertsInterval +
                ", personDetect=" + personDetect +
                ", personDetectSensitivity=" + personDetectSensitivity +
                ", motionTrack=" + motionTrack +
                ", soundLightAlertsEnable=" + soundLightAlertsEnable +
                ", soundLightAlertsMode=" + soundLightAlertsMode +
                '}';
    }

    /**
     * Parameters follow field order; with eight ints, a misplaced argument compiles silently, e.g.
     * motionTrack is the sixth argument and soundLightAlertsMode the last.
     */
    public MotionAndPersonDetectStatusModel(int motionDetect, int motionSensitivity, int alertsInterval,
                                            int personDetect, int personDetectSensitivity, int motionTrack,
                                            int soundLightAlertsEnable, int soundLightAlertsMode) {
        this.motionDetect = motionDetect;
        this.motionSensitivity = motionSensitivity;
        this.alertsInterval = alertsInterval;
        this.personDetect = personDetect;
        this.personDetectSensitivity = personDetectSensitivity;
        this.motionTrack = motionTrack;
        this.soundLightAlertsEnable = soundLightAlertsEnable;
        this.soundLightAlertsMode = soundLightAlertsMode;
    }

    /**
     * The getters and setters that follow are ordered alphabetically, not by field, and are plain
     * field access.
     */
    public int getAlertsInterval() {
        return alertsInterval;
    }

    public int getMotionDetect() {
        return motionDetect;
    }

    public int getMotionSensitivity() {
        return motionSensitivity;
    }

    public int getMotionTrack() {
        return motionTrack;
    }

    public int getPersonDetect() {
        return personDetect;
    }

    public int getPersonDetectSensitivity() {
        return personDetectSensitivity;
    }

    public int getSoundLightAlertsEnable() {
        return soundLightAlertsEnable;
    }

    public int getSoundLightAlertsMode() {
        return soundLightAlertsMode;
    }

    /**
     * Setters store their argument unchanged and update nothing else.
     */
    public void setAlertsInterval(int alertsInterval) {
        this.alertsInterval = alertsInterval;
    }

    public void setMotionDetect(int motionDetect) {
        this.motionDetect = motionDetect;
    }

    public void setMotionSensitivity(int motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }

    public void setMotionTrack(int motionTrack) {
        this.motionTrack = motionTrack;
    }

    public void setPersonDetect(int personDetect) {
        this.personDetect = personDetect;
    }

    public void setPersonDetectSensitivity(int personDetectSensitivity) {
        this.personDetectSensitivity = personDetectSensitivity;
    }

    public void setSoundLightAlertsEnable(int soundLightAlertsEnable) {
        this.soundLightAlertsEnable = soundLightAlertsEnable;
    }

    public void setSoundLightAlertsMode(int soundLightAlertsMode) {
        this.soundLightAlertsMode = soundLightAlertsMode;
    }
}
