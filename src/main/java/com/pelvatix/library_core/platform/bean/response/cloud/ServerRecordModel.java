/*
 * Carries a cloud query response: a numeric type, a server list and a recording list. Gson's
 * SerializedName maps the JSON keys "cloudServer" and "recordFile" onto the plural field names.
 * The getters return the stored lists themselves, so changes made through them show up in this
 * object.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 从云端获取录像文件的响应
 */
public class ServerRecordModel {
    private int type;
    @SerializedName("cloudServer")
    private ArrayList<CloudServer> cloudServers;
    @SerializedName("recordFile")
    private ArrayList<RecordFile> recordFiles;

    public ServerRecordModel(int type, ArrayList<CloudServer> cloudServers, ArrayList<RecordFile> recordFiles) {
        this.type = type;
        this.cloudServers = cloudServers;
        this.recordFiles = recordFiles;
    }

    /**
     * Declared as List even though the field is an ArrayList, while the setters still require an
     * ArrayList.
     */
    public List<CloudServer> getCloudServer() {
        return cloudServers;
    }

    public ArrayList<RecordFile> getRecordFile() {
        return recordFiles;
    }

    public int getType() {
        return type;
    }

    public void setCloudServer(ArrayList<CloudServer> cloudServers) {
        this.cloudServers = cloudServers;
    }

    public void setRecordFile(ArrayList<RecordFile> recordFiles) {
        this.recordFiles = recordFiles;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ServerRecordModel{" +
                "type=" + type +
                ", cloudServers=" + cloudServers +
                ", recordFiles=" + recordFiles +
                '}';
    }
}//end of ServerRecordModel class
