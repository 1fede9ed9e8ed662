/*
 * Keeps only battery level and battery status as two ints. It is a smaller counterpart of
 * BatteryAndSingleStatusModel without the signal field, and is filled through the constructor or
 * the setters with no validation.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class BatteryStatusModel {
    private int batteryLevel;
    private int batteryStatus;

    /**
     * Leaves both values at 0.
     */
    public BatteryStatusModel() {
    }

    @Override
    public String toString() {
        return "BatteryAndSingleStatusModel{" +
               ", batteryLevel=" + batteryLevel +
                ", batteryStatus=" + batteryStatus +
                '}';
    }

    /**
     * Level comes first and status second; both are ints, so passing them swapped still compiles.
     */
    public BatteryStatusModel(int batteryLevel, int batteryStatus) {
        this.batteryLevel = batteryLevel;
        this.batteryStatus = batteryStatus;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }
    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }
}
