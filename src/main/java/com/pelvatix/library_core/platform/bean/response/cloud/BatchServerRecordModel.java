/*
 * Carries one batch result for cloud recordings: a type code, a server flag string, a list of
 * CloudServer settings and a nested list of RecordFile entries. Gson fills it, reading the three
 * annotated fields under their JSON keys and type under its own field name.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BatchServerRecordModel {

    private int type;
    @SerializedName("serverInfo")
    private String serverInfo; //服务器存储标志,0/1字符串

    @SerializedName("cloudServer")
    private ArrayList<CloudServer> cloudServers;

    /**
     * Kept as a list of lists, so a caller picks a group first and then a RecordFile within it.
     */
    @SerializedName("recordFile")
    private ArrayList<ArrayList<RecordFile>> recordFiles; //云存视频信息列表

    public BatchServerRecordModel(int type, String serverInfo, ArrayList<CloudServer> cloudServer, ArrayList<ArrayList<RecordFile>> recordFile) {
        this.type = type;
        this.serverInfo = serverInfo;
        this.cloudServers = cloudServer;
        this.recordFiles = recordFile;
    }

    /**
     * Returns the stored list itself, typed as List; changes made through it change this model.
     */
    public List<CloudServer> getCloudServer() {
        return cloudServers;
    }

    public ArrayList<ArrayList<RecordFile>> getRecordFile() {
        return recordFiles;
    }

    public String getServerInfo() {
        return serverInfo;
    }

    public int getType() {
        return type;
    }

    public void setCloudServer(ArrayList<CloudServer> cloudServer) {
        this.cloudServers = cloudServer;
    }

    public void setRecordFile(ArrayList<ArrayList<RecordFile>> recordFile) {
        this.recordFiles = recordFile;
    }

    public void setServerInfo(String serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BatchServerRecordModel{" +
                "type=" + type +
                ", cloudServers=" + cloudServers +
                ", recordFiles=" + recordFiles +
                '}';
    }
}
