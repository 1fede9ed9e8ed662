/*
 * Holds an LED setting as a mode number and an on/off flag. With no annotations, Gson maps the
 * JSON keys "mode" and "enable" straight onto the fields, leaving 0 and false when they are
 * absent.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

 public class Led  implements Serializable {

    private int mode;
    private boolean enable;

    public Led() {
    }

    public Led(int mode, boolean enable) {
        this.mode = mode;
        this.enable = enable;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "Led{" +
                "mode=" + mode +
                ", enable=" + enable +
                '}';
    }
}
