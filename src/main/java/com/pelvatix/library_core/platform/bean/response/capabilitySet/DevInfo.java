/*
 * Holds the device identity strings cpuID, flashID and SDKModel. Gson reads each one under a key
 * equal to its field name, case included, and absent keys stay null. The full constructor and the
 * setters let code build one by hand.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class DevInfo implements Serializable {
    private String cpuID;
    private String flashID;
    /**
     * The uppercase field name is also the JSON key. A renamed field, or a key cased differently
     * in the JSON, leaves this value null.
     */
    private String SDKModel;

    public DevInfo() {
    }

    @Override
    public String toString() {
        return "DevInfo{" +
                "cpuID='" + cpuID + '\'' +
                ", flashID='" + flashID + '\'' +
                ", SDKModel='" + SDKModel + '\'' +
                '}';
    }

    public DevInfo(String cpuID, String flashID, String SDKModel) {
        this.cpuID = cpuID;
        this.flashID = flashID;
        this.SDKModel = SDKModel;
    }

    public String getCpuID() {
        return cpuID;
    }

    public String getFlashID() {
        return flashID;
    }

    public String getSDKModel() {
        return SDKModel;
    }

    public void setCpuID(String cpuID) {
        this.cpuID = cpuID;
    }

    public void setFlashID(String flashID) {
        this.flashID = flashID;
    }

    public void setSDKModel(String SDKModel) {
        this.SDKModel = SDKModel;
    }
}
