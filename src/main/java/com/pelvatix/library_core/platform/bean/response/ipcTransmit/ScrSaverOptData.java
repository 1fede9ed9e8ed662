/*
 * Holds three int settings, mode, time and id, that getScrsaver_opt parses from JSON text. Gson
 * uses the no-arg constructor and leaves any absent key at 0.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

public class ScrSaverOptData {

    private int mode;
    private int time;
    private int id;

    public ScrSaverOptData() {}

    @Override
    public String toString() {
        return "ScrSaverOptData{" +
                "mode=" + mode +
                ", time=" + time +
                ", id=" + id +
                '}';
    }

    /**
     * Sets all three values directly, in the order mode, time, id.
     */
    public ScrSaverOptData(int mode, int time, int id) {
        this.mode = mode;
        this.time = time;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public int getTime() {
        return time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
