/*
 * Holds one cloud recording entry: its begin and end times, file and cover paths, server id and
 * type, set through the constructor or the setters. Equality and hashing use only the time range,
 * server id and file path, so two entries that differ only in cover path or type count as the same
 * recording in sets, maps and list lookups.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.util.Objects;

/**
 * 云上录像文件信息
 */
public class RecordFile {
    private long beginTime;
    private long endTime;
    private String filePath;
    private String coverPath;
    private int serverId;
    private int type;

    public RecordFile(long beginTime, long endTime, String filePath, String coverPath, int serverId, int type) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.filePath = filePath;
        this.coverPath = coverPath;
        this.serverId = serverId;
        this.type = type;
    }

    /**
     * Compares the same four fields that hashCode hashes, which keeps the equals/hashCode
     * contract. filePath must be non-null on the receiving object, since it is dereferenced
     * directly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means an instance of a subclass never equals a
        // plain RecordFile.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecordFile that = (RecordFile) o;
        return beginTime == that.beginTime &&
                endTime == that.endTime &&
                serverId == that.serverId &&
                filePath.equals(that.filePath);
    }

    public long getBeginTime() {
        return beginTime;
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

    public int getServerId() {
        return serverId;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null filePath. For example, two entries with equal times, path
        // and server id but different types get the same hash, matching equals.
        return Objects.hash(beginTime, endTime, filePath, serverId);
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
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

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RecordFile{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", filePath='" + filePath + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", serverId=" + serverId +
                ", type=" + type +
                '}';
    }
}//end of RecordFile class
