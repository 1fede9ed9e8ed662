/*
 * A mutable holder for one cloud recording segment: its time span, file path, type, server,
 * optional cover image, and the m3u8 playlist path once that path has been produced. Most fields
 * are public and also have getters and setters, so direct field writes and setter calls change the
 * same state. A segment can hold child segments in subList, and toString prints them recursively
 * through each child's own toString.
 */
package com.pelvatix.library_core.manager.cloud;

import com.pelvatix.library_core.platform.bean.response.cloud.CloudServer;

import java.util.ArrayList;

public class CloudRecordFileModel {
    public long beginTime;
    public long endTime;
    public String filePath;
    public int type;
    //服务器id
    public int serverId;
    public CloudServer cloudServer;
    /**
     * Starts as an empty list, so getSubList returns non-null unless setSubList is given null.
     */
    public ArrayList<CloudRecordFileModel> subList = new ArrayList<>();
    public String coverPath;

    //是否已经处理为m3u8
    public boolean hasM3u8Path = false;
    //处理后的m3u8地址
    public String m3u8Path;
    /**
     * Unlike the other fields it is private, so it is reachable only through isProxyMode and
     * setProxyMode, and it starts false.
     */
    private boolean isProxyMode = false;

    public CloudRecordFileModel(){}

    /**
     * Sets five fields only. serverId stays 0, coverPath and m3u8Path stay null, hasM3u8Path stays
     * false and subList stays empty.
     */
    public CloudRecordFileModel(long beginTime, long endTime, int type, String filePath, CloudServer cloudServer){
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.type = type;
        this.filePath = filePath;
        this.cloudServer = cloudServer;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public CloudServer getCloudServer() {
        return cloudServer;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public int getServerId() {
        return serverId;
    }

    public ArrayList<CloudRecordFileModel> getSubList() {
        return subList;
    }

    public int getType() {
        return type;
    }

    public boolean isHasM3u8Path() {
        return hasM3u8Path;
    }

    public boolean isProxyMode() {
        return isProxyMode;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCloudServer(CloudServer cloudServer) {
        this.cloudServer = cloudServer;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHasM3u8Path(boolean hasM3u8Path) {
        this.hasM3u8Path = hasM3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public void setProxyMode(boolean proxyMode) {
        isProxyMode = proxyMode;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    /**
     * Replaces the list reference instead of copying elements, so later changes to the passed list
     * show through this model.
     */
    public void setSubList(ArrayList<CloudRecordFileModel> subList) {
        this.subList = subList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CloudRecordFileModel{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", filePath='" + filePath + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", serverId=" + serverId +
                ", type=" + type +
                ", cloudServer=" + cloudServer +
                ", subList=" + subList +
                ", hasM3u8Path=" + hasM3u8Path +
                ", m3u8Path='" + m3u8Path + '\'' +
                ", isProxyMode=" + isProxyMode +
                '}';
    }
}
