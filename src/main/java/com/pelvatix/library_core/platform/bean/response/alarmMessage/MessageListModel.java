/*
 * Holds one batch of alarm messages as Gson reads it from JSON. The list comes from the key
 * "alarmMsgs", while ossPrefix and speedServer map to keys of the same names. The no-argument
 * constructor lets Gson build the object before it fills the fields. The other constructor and the
 * setters let code build one by hand.
 */
package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageListModel {
    /**
     * Gson reads the array under "alarmMsgs" into this field. If that key is absent, the list
     * stays null rather than empty, so callers must check it before iterating.
     */
    @SerializedName(value = "alarmMsgs")
    private ArrayList<MessageModel> messages;
    private String ossPrefix;
    private String speedServer;

    public MessageListModel() {
    }

    @Override
    public String toString() {
        return "MessageListModel{" +
                "messages=" + messages +
                ", ossPrefix='" + ossPrefix + '\'' +
                ", speedServer='" + speedServer + '\'' +
                '}';
    }

    public MessageListModel(ArrayList<MessageModel> messages, String ossPrefix, String speedServer) {
        this.messages = messages;
        this.ossPrefix = ossPrefix;
        this.speedServer = speedServer;
    }

    public ArrayList<MessageModel> getMessages() {
        return messages;
    }

    public String getOssPrefix() {
        return ossPrefix;
    }

    public String getSpeedServer() {
        return speedServer;
    }

    public void setMessages(ArrayList<MessageModel> messages) {
        this.messages = messages;
    }

    public void setOssPrefix(String ossPrefix) {
        this.ossPrefix = ossPrefix;
    }

    public void setSpeedServer(String speedServer) {
        this.speedServer = speedServer;
    }
}
