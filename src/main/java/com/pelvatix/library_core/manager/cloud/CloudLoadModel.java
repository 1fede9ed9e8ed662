/*
 * A LitePal-backed record that links a device uid and a date to the path of stored JSON data and
 * to the time of the last request. The setters or the full constructor fill it, and LitePalSupport
 * handles saving and querying.
 */
package com.pelvatix.library_core.manager.cloud;

import org.litepal.crud.LitePalSupport;

public class CloudLoadModel extends LitePalSupport {
    private String uid;
    private String date;
    private String jsonDataPath;
    /**
     * Stored as a long; this class fixes no unit, so every caller that reads or writes it must use
     * the same one.
     */
    private long lastRequestTime;

    /**
     * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
     * empty constructor is written out to keep instances creatable without values.
     */
    public  CloudLoadModel(){}

    public CloudLoadModel(String uid,String date,String jsonDataPath,long lastRequestTime){
        this.uid = uid;
        this.date = date;
        this.jsonDataPath = jsonDataPath;
        this.lastRequestTime = lastRequestTime;
    }

    public String getDate() {
        return date;
    }

    public String getJsonDataPath() {
        return jsonDataPath;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public String getUid() {
        return uid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJsonDataPath(String jsonDataPath) {
        this.jsonDataPath = jsonDataPath;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "CloudLoadModel{" +
                "uid='" + uid + '\'' +
                ", date='" + date + '\'' +
                ", jsonDataPath='" + jsonDataPath + '\'' +
                ", lastRequestTime=" + lastRequestTime +
                '}';
    }
}
