/*
 * Carries sixteen int readings of a device's basic settings and status, among them video flip and
 * watermark, devDormancy with its timeout, antiFlicker, volume, indicator, battery model and
 * level, recording and night-vision modes, softAgc, Wi-Fi and signal strength, motionTrack and
 * deviceMute. Each value is a bare int with no range check, so the caller that fills it decides
 * what each number means. An instance is either created empty and filled through the setters, or
 * built in one call by the sixteen-argument constructor. toString lists all sixteen fields in
 * declaration order.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class BasicFunctionsStatusModel {

    /**
     * Fields, constructor parameters and toString entries all use the same order; keep the three
     * in step when a field is added or moved.
     */
    private int videoFlip;
    private int videoWatermark;
    private int devDormancy;
    private int antiFlicker;
    private int devVolume;
    private int devIndicator;
    private int batteryModel;
    private int normalRecMode;
    /**
     * Stored apart from devDormancy, so setting one never changes the other; this class fixes no
     * unit for the timeout.
     */
    private int devDormancyTimeout;
    private int nightVisionMode;
    /**
     * batteryLevel and batteryModel also appear on other status models in this package; each copy
     * is independent and this class syncs none of them.
     */
    private int batteryLevel;
    private int softAgc;
    private int wifiStrength;
    private int signalStrength;
    /**
     * motionTrack likewise exists on MotionAndPersonDetectStatusModel and PirStatusModel as a
     * separate value.
     */
    private int motionTrack;
    private int deviceMute;

    /**
     * All sixteen ints start at 0, so an unset field reads the same as one explicitly set to 0.
     */
    public BasicFunctionsStatusModel() {
    }

    @Override
    public String toString() {
        return "BasicFunctionsStatusModel{" +
                "videoFlip=" + videoFlip +
                ", videoWatermark=" + videoWatermark +
                ", devDormancy=" + devDormancy +
                ", antiFlicker=" + antiFlicker +
                ", devVolume=" + devVolume +
                ", devIndicator=" + devIndicator +
                ", batteryModel=" + batteryModel +
                ", normalRecMode=" + normalRecMode +
                ", devDormancyTimeout=" + devDormancyTimeout +
                ", nightVisionMode=" + nightVisionMode +
                ", batteryLevel=" + batteryLevel +
                ", softAgc=" + softAgc +
                ", wifiStrength=" + wifiStrength +
                ", signalStrength=" + signalStrength +
                ", motionTrack=" + motionTrack +
                ", deviceMute=" + deviceMute +
                '}';
    }

    /**
     * With sixteen parameters of the same type, a misplaced argument compiles silently; match by
     * position, e.g. batteryLevel is the eleventh argument and wifiStrength the thirteenth.
     */
    public BasicFunctionsStatusModel(int videoFlip, int videoWatermark, int devDormancy,
                                     int antiFlicker, int devVolume, int devIndicator,
                                     int batteryModel, int normalRecMode, int devDormancyTimeout,
                                     int nightVisionMode, int batteryLevel, int softAgc,
                                     int wifiStrength, int signalStrength, int motionTrack, int deviceMute) {
        this.videoFlip = videoFlip;
        this.videoWatermark = videoWatermark;
        this.devDormancy = devDormancy;
        this.antiFlicker = antiFlicker;
        this.devVolume = devVolume;
        this.devIndicator = devIndicator;
        this.batteryModel = batteryModel;
        this.normalRecMode = normalRecMode;
        this.devDormancyTimeout = devDormancyTimeout;
        this.nightVisionMode = nightVisionMode;
        this.batteryLevel = batteryLevel;
        this.softAgc = softAgc;
        this.wifiStrength = wifiStrength;
        this.signalStrength = signalStrength;
        this.motionTrack = motionTrack;
        this.deviceMute = deviceMute;
    }

    /**
     * The getters and setters below are plain field access, ordered alphabetically rather than by
     * field; none of them validates or clamps.
     */
    public int getAntiFlicker() {
        return antiFlicker;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getBatteryModel() {
        return batteryModel;
    }

    public int getDevDormancy() {
        return devDormancy;
    }

    public int getDevDormancyTimeout() {
        return devDormancyTimeout;
    }

    public int getDevIndicator() {
        return devIndicator;
    }

    public int getDevVolume() {
        return devVolume;
    }

    public int getDeviceMute() {
        return deviceMute;
    }

    public int getMotionTrack() {
        return motionTrack;
    }

    public int getNightVisionMode() {
        return nightVisionMode;
    }

    public int getNormalRecMode() {
        return normalRecMode;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public int getSoftAgc() {
        return softAgc;
    }

    public int getVideoFlip() {
        return videoFlip;
    }

    public int getVideoWatermark() {
        return videoWatermark;
    }

    public int getWifiStrength() {
        return wifiStrength;
    }

    /**
     * Any int is accepted, e.g. setDevVolume(-1) stores -1 as given.
     */
    public void setAntiFlicker(int antiFlicker) {
        this.antiFlicker = antiFlicker;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryModel(int batteryModel) {
        this.batteryModel = batteryModel;
    }

    public void setDevDormancy(int devDormancy) {
        this.devDormancy = devDormancy;
    }

    public void setDevDormancyTimeout(int devDormancyTimeout) {
        this.devDormancyTimeout = devDormancyTimeout;
    }

    public void setDevIndicator(int devIndicator) {
        this.devIndicator = devIndicator;
    }

    public void setDevVolume(int devVolume) {
        this.devVolume = devVolume;
    }

    public void setDeviceMute(int deviceMute) {
        this.deviceMute = deviceMute;
    }

    public void setMotionTrack(int motionTrack) {
        this.motionTrack = motionTrack;
    }

    public void setNightVisionMode(int nightVisionMode) {
        this.nightVisionMode = nightVisionMode;
    }

    public void setNormalRecMode(int normalRecMode) {
        this.normalRecMode = normalRecMode;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSoftAgc(int softAgc) {
        this.softAgc = softAgc;
    }

    public void setVideoFlip(int videoFlip) {
        this.videoFlip = videoFlip;
    }

    public void setVideoWatermark(int videoWatermark) {
        this.videoWatermark = videoWatermark;
    }

    public void setWifiStrength(int wifiStrength) {
        this.wifiStrength = wifiStrength;
    }
}
