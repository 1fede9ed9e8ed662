/*
 * Holds a battery model value together with a low and a high power threshold, all ints, set either
 * through the constructor or one at a time. Nothing checks that lowPowerThreshold is below
 * highPowerThreshold, so an inverted pair such as low 80 and high 20 is stored as given.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class BatteryAndPowerThresholdStatusModel {
    private int batteryModel;
    private int lowPowerThreshold;
    private int highPowerThreshold;

    /**
     * Leaves all three values at 0, which gives equal low and high thresholds until they are set.
     */
    public BatteryAndPowerThresholdStatusModel() {
    }

    @Override
    public String toString() {
        return "BatteryAndPowerThresholdStatusModel{" +
                "batteryModel=" + batteryModel +
                ", lowPowerThreshold=" + lowPowerThreshold +
                ", highPowerThreshold=" + highPowerThreshold +
                '}';
    }

    /**
     * The order is batteryModel, lowPowerThreshold, highPowerThreshold; since all three are ints,
     * swapped thresholds still compile.
     */
    public BatteryAndPowerThresholdStatusModel(int batteryModel, int lowPowerThreshold, int highPowerThreshold) {
        this.batteryModel = batteryModel;
        this.lowPowerThreshold = lowPowerThreshold;
        this.highPowerThreshold = highPowerThreshold;
    }

    public int getBatteryModel() {
        return batteryModel;
    }

    public int getHighPowerThreshold() {
        return highPowerThreshold;
    }

    public int getLowPowerThreshold() {
        return lowPowerThreshold;
    }

    public void setBatteryModel(int batteryModel) {
        this.batteryModel = batteryModel;
    }

    public void setHighPowerThreshold(int highPowerThreshold) {
        this.highPowerThreshold = highPowerThreshold;
    }

    public void setLowPowerThreshold(int lowPowerThreshold) {
        this.lowPowerThreshold = lowPowerThreshold;
    }
}
