/*
 * Stores one capability entry as a LitePal table row, keyed by device uid and capabilityKey. The
 * capability itself is kept as raw JSON text in capabilityJson. Extending LitePalSupport gives the
 * class save and query methods, and the no-argument constructor lets LitePal build rows when
 * reading them back.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class Capability extends LitePalSupport implements Serializable {
    private String uid;
    private String capabilityKey;
    /**
     * Held as a plain string, so turning it back into a Cap or any other object is left to the
     * caller's parser.
     */
    private String capabilityJson;

    public Capability() {
    }

    @Override
    public String toString() {
        return "Capability{" +
                "uid='" + uid + '\'' +
                ", capabilityKey='" + capabilityKey + '\'' +
                ", capabilityJson='" + capabilityJson + '\'' +
                '}';
    }

    public Capability(int id, String uid, String capabilityKey, String capabilityJson) {
        this.uid = uid;
        this.capabilityKey = capabilityKey;
        this.capabilityJson = capabilityJson;
    }

    public String getCapabilityJson() {
        return capabilityJson;
    }

    public String getCapabilityKey() {
        return capabilityKey;
    }

    public String getUid() {
        return uid;
    }

    public void setCapabilityJson(String capabilityJson) {
        this.capabilityJson = capabilityJson;
    }

    public void setCapabilityKey(String capabilityKey) {
        this.capabilityKey = capabilityKey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
