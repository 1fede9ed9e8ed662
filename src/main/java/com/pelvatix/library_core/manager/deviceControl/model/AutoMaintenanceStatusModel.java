/*
 * Holds one snapshot of auto-maintenance settings in plain mutable fields: an int enable value, an
 * int cycle, and start, end and last times kept as strings. A caller either builds it empty and
 * fills it through the setters, or passes every value at once to the five-argument constructor. No
 * method parses the time strings or checks them against each other, and no int is range-checked,
 * so whatever the caller supplies is stored unchanged.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class AutoMaintenanceStatusModel {
    private int enable;
    private String startTime;
    private String endTime;
    private int cycle;
    private String lastTime;

    /**
     * Leaves enable and cycle at 0 and the three time strings at null until the setters run.
     */
    public AutoMaintenanceStatusModel() {
    }

    /**
     * Wraps each string in single quotes, so a null prints as 'null'; for example, (1, "a", "b",
     * 7, null) gives AutoMaintenanceStatusModel{enable=1, startTime='a', endTime='b', cycle=7,
     * lastTime='null'}.
     */
    @Override
    public String toString() {
        return "AutoMaintenanceStatusModel{" +
                "enable=" + enable +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", cycle=" + cycle +
                ", lastTime='" + lastTime + '\'' +
                '}';
    }

    /**
     * Parameters follow field order: enable, startTime, endTime, cycle, lastTime. Because
     * startTime and endTime share a type, passing them swapped still compiles.
     */
    public AutoMaintenanceStatusModel(int enable, String startTime, String endTime, int cycle, String lastTime) {
        this.enable = enable;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cycle = cycle;
        this.lastTime = lastTime;
    }

    public int getCycle() {
        return cycle;
    }

    public int getEnable() {
        return enable;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
