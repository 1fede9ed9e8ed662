/*
 * Holds a cruise capability: a preset limit that Gson reads from "MaxPresets" and an enable flag
 * under "enable". Missing keys leave these at 0 and false.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cruise implements Serializable {
    /**
     * A value of 0 can mean either a real limit of zero or an absent key; the class does not tell
     * the two apart.
     */
    @SerializedName(value = "MaxPresets")
    private int maxPresets;
    private boolean enable;

    public Cruise() {
    }

    public Cruise(int maxPresets, boolean enable) {
        this.maxPresets = maxPresets;
        this.enable = enable;
    }

    public int getMaxPresets() {
        return maxPresets;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMaxPresets(int maxPresets) {
        this.maxPresets = maxPresets;
    }

    @Override
    public String toString() {
        return "Cruise{" +
                "maxPresets=" + maxPresets +
                ", enable=" + enable +
                '}';
    }
}
