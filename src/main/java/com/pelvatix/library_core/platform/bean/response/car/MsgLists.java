/*
 * Models a device message list response with the same envelope of code, message, success and Data
 * as the trip response. Data groups CloudServer entries, a list of message Record entries, an int
 * total and an int unread count. Each getter and setter stores or returns its value unchanged,
 * without copies or checks. Nested toString methods print the whole tree, with Data calling into
 * each CloudServer and Record.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import java.util.List;

/***************************************************************************************
 * @Type MsgLists
 * @Desc 获取设备消息列表
 **************************************************************************************/
public class MsgLists {

    /**
     * Defaults to 0 until set; isSuccess reads a separate flag and is not derived from this value.
     */
    private int code;
    private Data data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Puts success first; when no data was set, the text ends with data=null}.
     */
    @Override
    public String toString() {
        return "MsgLists{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Counts here are ints, unlike the long counters of the trip page. Nothing checks that
     * unReadNum is at most total, or that total matches records.size().
     */
    public static class Data {

        /**
         * Stored and returned by reference, and null when never set.
         */
        private List<CloudServer> cloudServer;
        private List<Record> records;
        private int total;
        private int unReadNum;

        public List<CloudServer> getCloudServer() {
            return cloudServer;
        }

        public List<Record> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setCloudServer(List<CloudServer> cloudServer) {
            this.cloudServer = cloudServer;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        /**
         * Prints cloudServer first and records last, each element through its own toString inside
         * list brackets.
         */
        @Override
        public String toString() {
            return new StringBuffer("Data{")
                    .append("cloudServer=").append(cloudServer)
                    .append(", unReadNum=").append(unReadNum)
                    .append(", total=").append(total)
                    .append(", records=").append(records)
                    .append('}').toString();
        }
    }

    /**
     * One storage server: a bucket, an endpoint, signing settings and a key pair, held as strings
     * and ints. This type is distinct from Records.Data.CloudServer, which adds oosVersion, so
     * neither can be assigned to the other.
     */
    public static class CloudServer {

        private String accessKeyId;
        private String accessSecretKey;
        private String bucket;
        /**
         * cloudServerId and a Record's serverId are both ints, but no code here links the two.
         */
        private int cloudServerId;
        private String endPoint;
        private int serverType;
        private String signRegion;
        /**
         * serverType and signVersion are raw ints with no named constants, so any meaning for
         * their values lives in the code that reads them.
         */
        private int signVersion;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessSecretKey() {
            return accessSecretKey;
        }

        public String getBucket() {
            return bucket;
        }

        public int getCloudServerId() {
            return cloudServerId;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public int getServerType() {
            return serverType;
        }

        public String getSignRegion() {
            return signRegion;
        }

        public int getSignVersion() {
            return signVersion;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessSecretKey(String accessSecretKey) {
            this.accessSecretKey = accessSecretKey;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setCloudServerId(int cloudServerId) {
            this.cloudServerId = cloudServerId;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public void setServerType(int serverType) {
            this.serverType = serverType;
        }

        public void setSignRegion(String signRegion) {
            this.signRegion = signRegion;
        }

        public void setSignVersion(int signVersion) {
            this.signVersion = signVersion;
        }

        @Override
        public String toString() {
            return "CloudServer{" +
                    "cloudServerId=" + cloudServerId +
                    ", serverType=" + serverType +
                    ", endPoint='" + endPoint + '\'' +
                    ", bucket='" + bucket + '\'' +
                    ", signVersion=" + signVersion +
                    ", signRegion='" + signRegion + '\'' +
                    ", accessKeyId='" + accessKeyId + '\'' +
                    ", accessSecretKey='" + accessSecretKey + '\'' +
                    '}';
        }
    }

    /**
     * One message with ids, text, flags and timestamps. isRead, msgType and fileType are ints, not
     * booleans or enums, so any integer that is set is kept, including values beyond 0 and 1 for
     * isRead.
     */
    public static class Record {

        private String content;
        private int fileType;
        /**
         * Both times are longs stored as given; nothing checks that gmtModify is not earlier than
         * gmtCreate.
         */
        private long gmtCreate;
        private long gmtModify;
        private long id;
        private String imageUrl;
        private int isRead;
        private int msgType;
        private String relationId;
        private int serverId;
        /**
         * subMsgType is a String while msgType is an int, so the two are compared in different
         * ways by any reader.
         */
        private String subMsgType;
        private String title;
        private String uid;
        private String username;

        public String getContent() {
            return content;
        }

        public int getFileType() {
            return fileType;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public long getGmtModify() {
            return gmtModify;
        }

        public long getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getRelationId() {
            return relationId;
        }

        public int getServerId() {
            return serverId;
        }

        public String getSubMsgType() {
            return subMsgType;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModify(long gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public void setSubMsgType(String subMsgType) {
            this.subMsgType = subMsgType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Prints id first and serverId last, with String fields in single quotes. A null title
         * prints as title='null', and a read flag of 1 prints isRead=1.
         */
        @Override
        public String toString() {
            return new StringBuffer("Record{")
                    .append("id=").append(id)
                    .append(", uid='").append(uid).append('\'')
                    .append(", username='").append(username).append('\'')
                    .append(", isRead=").append(isRead)
                    .append(", title='").append(title).append('\'')
                    .append(", content='").append(content).append('\'')
                    .append(", gmtCreate=").append(gmtCreate)
                    .append(", gmtModify=").append(gmtModify)
                    .append(", msgType=").append(msgType)
                    .append(", subMsgType='").append(subMsgType).append('\'')
                    .append(", imageUrl='").append(imageUrl).append('\'')
                    .append(", fileType=").append(fileType)
                    .append(", relationId='").append(relationId).append('\'')
                    .append(", serverId=").append(serverId)
                    .append('}').toString();
        }
    }
}
