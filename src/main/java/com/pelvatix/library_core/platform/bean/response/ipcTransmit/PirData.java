/*
 * Value object that getPir fills by parsing the pir JSON text: three int settings plus a list of
 * DefenseModel entries. Gson creates it through the no-arg constructor and sets fields whose names
 * match the keys, leaving absent ones at 0 or null.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes the list, so each DefenseModel entry must itself
 * be serializable.
 */
public class PirData implements Serializable {
    private int pir_enable;
    private int pir_sensitivity;
    private int pir_interval;
    /**
     * Null when the key is absent from the text, so callers that iterate it need to check for null
     * first.
     */
    private ArrayList<DefenseModel> pir_deployed_scheme;

    public PirData() {}

    @Override
    public String toString() {
        return "PirData{" +
                "pir_enable=" + pir_enable +
                ", pir_sensitivity=" + pir_sensitivity +
                ", pir_interval=" + pir_interval +
                ", pir_deployed_scheme=" + pir_deployed_scheme +
                '}';
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show through this
     * object.
     */
    public PirData(int pir_enable, int pir_sensitivity, int pir_interval, ArrayList<DefenseModel> pir_deployed_scheme) {
        this.pir_enable = pir_enable;
        this.pir_sensitivity = pir_sensitivity;
        this.pir_interval = pir_interval;
        this.pir_deployed_scheme = pir_deployed_scheme;
    }

    public ArrayList<DefenseModel> getPir_deployed_scheme() {
        return pir_deployed_scheme;
    }

    public int getPir_enable() {
        return pir_enable;
    }

    public int getPir_interval() {
        return pir_interval;
    }

    public int getPir_sensitivity() {
        return pir_sensitivity;
    }

    public void setPir_deployed_scheme(ArrayList<DefenseModel> pir_deployed_scheme) {
        this.pir_deployed_scheme = pir_deployed_scheme;
    }

    public void setPir_enable(int pir_enable) {
        this.pir_enable = pir_enable;
    }

    public void setPir_interval(int pir_interval) {
        this.pir_interval = pir_interval;
    }

    public void setPir_sensitivity(int pir_sensitivity) {
        this.pir_sensitivity = pir_sensitivity;
    }
}
