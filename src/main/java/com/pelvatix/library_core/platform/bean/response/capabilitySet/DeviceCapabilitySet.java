/*
 * Top-level holder of a device capability response, pairing the DevInfo and Cap objects with the
 * FacModel string. Gson fills it through the no-argument constructor and the annotated keys.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceCapabilitySet implements Serializable {

    @SerializedName("DevInfo")
    private DevInfo devInfo;

    @SerializedName("Cap")
    private Cap cap;

    @SerializedName("FacModel")
    private String facModel;

    /**
     * Has no annotation, so under default Gson naming it is read from a key spelled exactly
     * "self". When that key is absent it stays null.
     */
    private String self;

    public DeviceCapabilitySet() {
    }

    /**
     * Wraps the two strings in single quotes, so a null string prints as 'null', unlike the
     * unquoted nested objects.
     */
    @Override
    public String toString() {
        return "DeviceCapabilitySet{" +
                "devInfo=" + devInfo +
                ", cap=" + cap +
                ", facModel='" + facModel + '\'' +
                ", self='" + self + '\'' +
                '}';
    }

    public DeviceCapabilitySet(DevInfo devInfo, Cap cap, String facModel, String self) {
        this.devInfo = devInfo;
        this.cap = cap;
        this.facModel = facModel;
        this.self = self;
    }

    public Cap getCap() {
        return cap;
    }

    public DevInfo getDevInfo() {
        return devInfo;
    }

    public String getFacModel() {
        return facModel;
    }

    public String getSelf() {
        return self;
    }

    public void setCap(Cap cap) {
        this.cap = cap;
    }

    public void setDevInfo(DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    public void setFacModel(String facModel) {
        this.facModel = facModel;
    }

    public void setSelf(String self) {
        this.self = self;
    }
}
