/*
 * Describes pan-tilt-zoom support: two booleans for pan-tilt and zoom, the nested Cruise and
 * Dlinkage objects, and a list of PtzMoveDirection entries read from "Ptz_move_direction". Gson
 * fills every field through the no-argument constructor, and a missing key leaves null or false.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PTZ  implements Serializable {

    @SerializedName("PanTilt")
    private boolean panTilt;

    @SerializedName("Cruise")
    private Cruise cruise;

    @SerializedName("Zoom")
    private boolean zoom;

    @SerializedName("Dlinkage")
    private Dlinkage dlinkage;

    /**
     * Declared as an ArrayList, so Gson uses the field's generic type to build an ArrayList of
     * PtzMoveDirection from the JSON array.
     */
    @SerializedName("Ptz_move_direction")
    private ArrayList<PtzMoveDirection> moveDirection ;

    public PTZ() {
    }

    @Override
    public String toString() {
        return "PTZ{" +
                "panTilt=" + panTilt +
                ", cruise=" + cruise +
                ", zoom=" + zoom +
                ", dlinkage=" + dlinkage +
                ", moveDirection=" + moveDirection +
                '}';
    }

    /**
     * Sets four of the five fields. moveDirection stays null until setMoveDirection is called, and
     * until then toString prints it as "null".
     */
    public PTZ(boolean panTilt, Cruise cruise, boolean zoom, Dlinkage dlinkage) {
        this.panTilt = panTilt;
        this.cruise = cruise;
        this.zoom = zoom;
        this.dlinkage = dlinkage;
    }

    public Cruise getCruise() {
        return cruise;
    }

    public Dlinkage getDlinkage() {
        return dlinkage;
    }

    public ArrayList<PtzMoveDirection> getMoveDirection() {
        return moveDirection;
    }

    public boolean isPanTilt() {
        return panTilt;
    }

    public boolean isZoom() {
        return zoom;
    }

    public void setCruise(Cruise cruise) {
        this.cruise = cruise;
    }

    public void setDlinkage(Dlinkage dlinkage) {
        this.dlinkage = dlinkage;
    }

    public void setMoveDirection(ArrayList<PtzMoveDirection> moveDirection) {
        this.moveDirection = moveDirection;
    }

    public void setPanTilt(boolean panTilt) {
        this.panTilt = panTilt;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }
}
