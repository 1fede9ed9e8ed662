/*
 * Pairs a camid with a list of integer lists named points, both read by Gson. camid has an
 * explicit key, while points uses its field name as the key.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SplitItem  implements Serializable {

    @SerializedName("camid")
    private int camid;

    /**
     * Filled from a JSON array of arrays: for example, [[0,0],[10,20]] gives two inner lists of
     * two Integers each. A missing key leaves it null.
     */
    private ArrayList<ArrayList<Integer>> points;

    public SplitItem() {
    }

    @Override
    public String toString() {
        return "SplitItem{" +
                "camid=" + camid +
                ", points=" + points +
                '}';
    }

    public SplitItem(int camid, ArrayList<ArrayList<Integer>> points) {
        this.camid = camid;
        this.points = points;
    }

    public int getCamid() {
        return camid;
    }

    public ArrayList<ArrayList<Integer>> getPoints() {
        return points;
    }

    public void setCamid(int camid) {
        this.camid = camid;
    }

    public void setPoints(ArrayList<ArrayList<Integer>> points) {
        this.points = points;
    }
}
