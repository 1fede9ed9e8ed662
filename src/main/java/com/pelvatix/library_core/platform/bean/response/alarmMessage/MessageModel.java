/*
 * Describes one alarm event both as an item parsed by Gson and as a LitePal table row. Because it
 * extends LitePalSupport, a record can be saved and queried directly. The JSON key "id" fills
 * remoteId, which the table requires to be present and unique. alarmTime is indexed, and choose is
 * kept out of the table. Serializable lets a whole record, with its image paths and read flag, be
 * written out as one object.
 */
package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * description ： 报警详情信息
 */

public class MessageModel extends LitePalSupport implements Serializable {
    private String uid ;
    private String deviceName;
    private String alarmType;
    /**
     * This column is indexed and stored as text. Any ordering or range query on it therefore
     * compares strings character by character, which matches time order only if every value uses
     * one fixed-width format.
     */
    @Column(index = true)
    private String alarmTime;
    private String imageUrl;
    private String proxyImageUrl;
    private String localImageUrl;
    /**
     * The JSON key "id" lands here. As a unique, non-null column, it makes the database reject a
     * row that lacks a value or repeats one already stored.
     */
    @SerializedName(value = "id")
    @Column(nullable = false,unique = true)
    private String remoteId;
    private int flagRead;
    private int channelNo;
    /**
     * Kept out of the table, so the value is lost when a record is reloaded from the database.
     * Gson does not read this LitePal annotation, so it still reads and writes the field under the
     * key "choose".
     */
    @Column(ignore = true)
    private boolean choose;



    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getFlagRead() {
        return flagRead;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public String getProxyImageUrl() {
        return proxyImageUrl;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getUid() {
        return uid;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFlagRead(int flagRead) {
        this.flagRead = flagRead;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setProxyImageUrl(String proxyImageUrl) {
        this.proxyImageUrl = proxyImageUrl;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "MessageModel{" +
                "uid='" + uid + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", alarmType='" + alarmType + '\'' +
                ", alarmTime='" + alarmTime + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", proxyImageUrl='" + proxyImageUrl + '\'' +
                ", localImageUrl='" + localImageUrl + '\'' +
                ", remoteId='" + remoteId + '\'' +
                ", flagRead=" + flagRead +
                ", channelNo=" + channelNo +
                ", choose=" + choose +
                '}';
    }
}
