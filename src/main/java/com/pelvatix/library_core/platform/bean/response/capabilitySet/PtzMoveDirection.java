/*
 * One entry of the PTZ move-direction list, carrying three ints that Gson reads from the keys
 * "camid", "ptzid" and "value". These keys match the field names because no annotations are given.
 * A missing key leaves that field at 0, which callers cannot tell apart from a reported 0.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class PtzMoveDirection implements Serializable {

    private int camid;

    private int ptzid;

    private int value;

    public PtzMoveDirection() {
    }

    @Override
    public String toString() {
        return "PtzMoveDirection{" +
                "camid=" + camid +
                ", ptzid=" + ptzid +
                ", value=" + value +
                '}';
    }

    public PtzMoveDirection(int camid, int ptzid, int value) {
        this.camid = camid;
        this.ptzid = ptzid;
        this.value = value;
    }

    public int getCamid() {
        return camid;
    }

    public int getPtzid() {
        return ptzid;
    }

    public int getValue() {
        return value;
    }

    public void setCamid(int camid) {
        this.camid = camid;
    }

    public void setPtzid(int ptzid) {
        this.ptzid = ptzid;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
