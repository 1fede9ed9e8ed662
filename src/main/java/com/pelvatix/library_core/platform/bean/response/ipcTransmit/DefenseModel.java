/*
 * Holds one schedule entry: an id, an int enable flag, a list of weekday numbers, and start and
 * end times kept as strings. The no-argument constructor and setters let it be built empty and
 * filled field by field, and Serializable lets it be serialized as a whole.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;
import java.util.ArrayList;

public class DefenseModel implements Serializable {
    private int id;
    /**
     * Kept as an int rather than a boolean, and this class places no range on its value.
     */
    private int enable;
    /**
     * The list passed in is stored as is, and getWeek returns that same list, so a caller that
     * edits it changes this entry too.
     */
    private ArrayList<Integer> week;
    private String time_start;
    private String time_end;

    public DefenseModel() {
    }

    public DefenseModel(int id, int enable, ArrayList<Integer> week, String time_start, String time_end) {
        this.id = id;
        this.enable = enable;
        this.week = week;
        this.time_start = time_start;
        this.time_end = time_end;
    }

    public int getEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getTime_start() {
        return time_start;
    }

    public ArrayList<Integer> getWeek() {
        return week;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void  setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public void setWeek(ArrayList<Integer> week) {
        this.week = week;
    }

    @Override
    public String toString() {
        return "DefenseModel{" +
                "id=" + id +
                ", enable=" + enable +
                ", week=" + week +
                ", time_start='" + time_start + '\'' +
                ", time_end='" + time_end + '\'' +
                '}';
    }
}//end of DefenseModel class
