/*
 * Combines a PirData object from the platform response beans with ten int settings: sound alert
 * enable and volume, light alert enable, motionTrack, battery level and model, devTimeout, low and
 * high thresholds, and humanFilterEnable. Unlike the other models in this package it implements
 * Serializable and declares only the eleven-argument constructor, so creating one with new
 * requires every value. After construction, setters change single fields; no member validates
 * ranges or relates the thresholds.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;

import java.io.Serializable;

/**
 * Serializing an instance also serializes the referenced PirData, which succeeds only if that
 * object is itself serializable at runtime.
 */
public class PirStatusModel implements Serializable {
    /**
     * The object is held by reference: the constructor and setPirData store the caller's instance
     * without copying, so later changes to it show through getPirData.
     */
    private PirData pirData;

    private int pirSoundAlertsEnable;

    private int pirSoundAlertsVolume;

    private int pirLightAlertsEnable;

    /**
     * Independent of the motionTrack values on the other status models; nothing here syncs them.
     */
    private int motionTrack;

    private int batteryLevel;

    private int batteryModel;

    /**
     * This class sets no unit for the timeout.
     */
    private int devTimeout;

    /**
     * lowThreshold and highThreshold are stored as given; nothing requires low to be below high.
     */
    private int lowThreshold;

    private int highThreshold;

    private int humanFilterEnable;

    /**
     * Embeds pirData through its own toString; when pirData is null the output reads pirData=null,
     * while the ints print bare.
     */
    @Override
    public String toString() {
        return "PirStatusModel{" +
                "pirData=" + pirData +
                ", pirSoundAlertsEnable=" + pirSoundAlertsEnable +
                ", pirSoundAlertsVolume=" + pirSoundAlertsVolume +
                ", pirLightAlertsEnable=" + pirLightAlertsEnable +
                ", motionTrack=" + motionTrack +
                ", batteryLevel=" + batteryLevel +
                ", batteryModel=" + batteryModel +
                ", devTimeout=" + devTimeout +
                ", lowThreshold=" + lowThreshold +
                ", highThreshold=" + highThreshold +
                ", humanFilterEnable=" + humanFilterEnable +
                '}';
    }

    /**
     * pirData comes first, then ten ints in field order; since the ints share a type, a misplaced
     * argument compiles silently, e.g. lowThreshold is the ninth argument and highThreshold the
     * tenth.
     */
    public PirStatusModel(PirData pirData, int pirSoundAlertsEnable, int pirSoundAlertsVolume,
                          int pirLightAlertsEnable, int motionTrack, int batteryLevel, int batteryModel,
                          int devTimeout, int lowThreshold, int highThreshold, int humanFilterEnable) {
        this.pirData = pirData;
        this.pirSoundAlertsEnable = pirSoundAlertsEnable;
        this.pirSoundAlertsVolume = pirSoundAlertsVolume;
        this.pirLightAlertsEnable = pirLightAlertsEnable;
        this.motionTrack = motionTrack;
        this.batteryLevel = batteryLevel;
        this.batteryModel = batteryModel;
        this.devTimeout = devTimeout;
        this.lowThreshold = lowThreshold;
        this.highThreshold = highThreshold;
        this.humanFilterEnable = humanFilterEnable;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getBatteryModel() {
        return batteryModel;
    }

    public int getDevTimeout() {
        return devTimeout;
    }

    public int getHighThreshold() {
        return highThreshold;
    }

    public int getHumanFilterEnable() {
        return humanFilterEnable;
    }

    public int getLowThreshold() {
        return lowThreshold;
    }

    public int getMotionTrack() {
        return motionTrack;
    }

    /**
     * Returns the same PirData reference the model holds, not a copy, so changes made by the
     * caller affect this model.
     */
    public PirData getPirData() {
        return pirData;
    }

    public int getPirLightAlertsEnable() {
        return pirLightAlertsEnable;
    }

    public int getPirSoundAlertsEnable() {
        return pirSoundAlertsEnable;
    }

    public int getPirSoundAlertsVolume() {
        return pirSoundAlertsVolume;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryModel(int batteryModel) {
        this.batteryModel = batteryModel;
    }

    public void setDevTimeout(int devTimeout) {
        this.devTimeout = devTimeout;
    }

    public void setHighThreshold(int highThreshold) {
        this.highThreshold = highThreshold;
    }

    public void setHumanFilterEnable(int humanFilterEnable) {
        this.humanFilterEnable = humanFilterEnable;
    }

    public void setLowThreshold(int lowThreshold) {
        this.lowThreshold = lowThreshold;
    }

    public void setMotionTrack(int motionTrack) {
        this.motionTrack = motionTrack;
    }

    /**
     * Accepts null, after which getPirData returns null and toString prints pirData=null.
     */
    public void setPirData(PirData pirData) {
        this.pirData = pirData;
    }

    public void setPirLightAlertsEnable(int pirLightAlertsEnable) {
        this.pirLightAlertsEnable = pirLightAlertsEnable;
    }

    public void setPirSoundAlertsEnable(int pirSoundAlertsEnable) {
        this.pirSoundAlertsEnable = pirSoundAlertsEnable;
    }

    public void setPirSoundAlertsVolume(int pirSoundAlertsVolume) {
        this.pirSoundAlertsVolume = pirSoundAlertsVolume;
    }
}
