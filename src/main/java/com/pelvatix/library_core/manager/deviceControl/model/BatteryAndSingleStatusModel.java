/*
 * Bundles a signal reading with battery level and battery status as three independent ints. It is
 * filled either through the constructor or through the setters, and applies no range or
 * consistency check between them.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class BatteryAndSingleStatusModel {
    /**
     * The field is named signal, unlike signalStrength on BasicFunctionsStatusModel; the two
     * classes share no code.
     */
    private int signal;
    private int batteryLevel;
    private int batteryStatus;

    /**
     * Leaves all three ints at 0.
     */
    public BatteryAndSingleStatusModel() {
    }

    @Override
    public String toString() {
        return "BatteryAndSingleStatusModel{" +
                "signal=" + signal +
                ", batteryLevel=" + batteryLevel +
                ", batteryStatus=" + batteryStatus +
                '}';
    }

    /**
     * Takes signal first, then batteryLevel and batteryStatus; all are ints, so their order is not
     * checked at compile time.
     */
    public BatteryAndSingleStatusModel(int signal, int batteryLevel, int batteryStatus) {
        this.signal = signal;
        this.batteryLevel = batteryLevel;
        this.batteryStatus = batteryStatus;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public int getSignal() {
        return signal;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }
}
