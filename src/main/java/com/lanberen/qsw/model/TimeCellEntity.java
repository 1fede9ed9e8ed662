/*
 * Holds one hour label and an array of per-day flags, both fixed at construction.
 */
package com.lanberen.qsw.model;

public class TimeCellEntity {

    /**
     * 小时
     */
    private final String hour;

    /**
     * 每周各天
     */
    private final boolean[] weekDays;

    /**
     * Keeps the caller's array itself, so later changes to that array show up here.
     */
    public TimeCellEntity(String hour, boolean[] weekDays) {
        this.hour = hour;
        this.weekDays = weekDays;
    }

    public String getHour() {
        return hour;
    }

    public boolean[] getWeekDays() {
        return weekDays;
    }
}
