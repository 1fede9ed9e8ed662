/*
 * A LitePal-backed record that holds a uid, a base time kept as a string, and an integer loaded
 * value. Extending LitePalSupport lets instances be saved and queried through LitePal.
 */
package com.pelvatix.library_core.manager.alarm;

import org.litepal.crud.LitePalSupport;

public class MessageLoadModel extends LitePalSupport {
    private String uid;
    private String baseTime;
    /**
     * Declared as an int rather than a boolean, so the type does not limit it to two states.
     */
    private int loaded;

    @Override
    public String toString() {
        return "MessageLoadModel{" +
                "uid='" + uid + '\'' +
                ", baseTime='" + baseTime + '\'' +
                ", loaded=" + loaded +
                '}';
    }

    public String getBaseTime() {
        return baseTime;
    }

    public int getLoaded() {
        return loaded;
    }

    public String getUid() {
        return uid;
    }

    public void setBaseTime(String baseTime) {
        this.baseTime = baseTime;
    }

    public void setLoaded(int loaded) {
        this.loaded = loaded;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
