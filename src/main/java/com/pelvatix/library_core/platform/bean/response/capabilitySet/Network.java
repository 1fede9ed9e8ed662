/*
 * Holds the network section of a capability response: an int read from the JSON key "NetList" into
 * netType, and a string read from "NetInfo". Because netType is an int, Gson fills it only from a
 * value it can read as an integer, and it leaves 0 when the key is missing.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Network implements Serializable {

    @SerializedName("NetList")
    private int netType;

    @SerializedName("NetInfo")
    private String netInfo;

    public Network() {
    }

    @Override
    public String toString() {
        return "Network{" +
                "netType=" + netType +
                ", netInfo='" + netInfo + '\'' +
                '}';
    }

    public Network(int netType, String netInfo) {
        this.netType = netType;
        this.netInfo = netInfo;
    }

    public String getNetInfo() {
        return netInfo;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetInfo(String netInfo) {
        this.netInfo = netInfo;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }
}
