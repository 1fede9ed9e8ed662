/*
 * Groups cruise settings with a battery level: three int cruise values (isCruiseOpen,
 * isCruisePattern, isCruiseTime), start and end cruise times as strings, and batteryLevel. Values
 * come in through the six-argument constructor or one at a time through the setters. Nothing
 * compares the two time strings or ties them to isCruiseOpen, so any combination is stored as
 * given.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class BatteryAndCruiseStatusModel {
    private int isCruiseOpen;
    private int isCruisePattern;
    /**
     * Despite its name this is an int; the actual start and end times are the two String fields
     * below.
     */
    private int isCruiseTime;
    private String startCruiseTime;
    private String endCruiseTime;
    private int batteryLevel;

    /**
     * Leaves the four ints at 0 and both cruise time strings at null.
     */
    public BatteryAndCruiseStatusModel() {
    }

    /**
     * Quotes only the two time strings, so a missing time shows as 'null' while the ints print
     * bare.
     */
    @Override
    public String toString() {
        return "BatteryAndCruiseStatusModel{" +
                "isCruiseOpen=" + isCruiseOpen +
                ", isCruisePattern=" + isCruisePattern +
                ", isCruiseTime=" + isCruiseTime +
                ", startCruiseTime='" + startCruiseTime + '\'' +
                ", endCruiseTime='" + endCruiseTime + '\'' +
                ", batteryLevel=" + batteryLevel +
                '}';
    }

    /**
     * The order is three cruise ints, then the start and end strings, then batteryLevel; the two
     * adjacent strings can be swapped without a compile error.
     */
    public BatteryAndCruiseStatusModel(int isCruiseOpen, int isCruisePattern, int isCruiseTime,
                                       String startCruiseTime, String endCruiseTime, int batteryLevel) {
        this.isCruiseOpen = isCruiseOpen;
        this.isCruisePattern = isCruisePattern;
        this.isCruiseTime = isCruiseTime;
        this.startCruiseTime = startCruiseTime;
        this.endCruiseTime = endCruiseTime;
        this.batteryLevel = batteryLevel;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public String getEndCruiseTime() {
        return endCruiseTime;
    }

    public int getIsCruiseOpen() {
        return isCruiseOpen;
    }

    public int getIsCruisePattern() {
        return isCruisePattern;
    }

    public int getIsCruiseTime() {
        return isCruiseTime;
    }

    public String getStartCruiseTime() {
        return startCruiseTime;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setEndCruiseTime(String endCruiseTime) {
        this.endCruiseTime = endCruiseTime;
    }

    public void setIsCruiseOpen(int isCruiseOpen) {
        this.isCruiseOpen = isCruiseOpen;
    }

    public void setIsCruisePattern(int isCruisePattern) {
        this.isCruisePattern = isCruisePattern;
    }

    public void setIsCruiseTime(int isCruiseTime) {
        this.isCruiseTime = isCruiseTime;
    }

    public void setStartCruiseTime(String startCruiseTime) {
        this.startCruiseTime = startCruiseTime;
    }
}
