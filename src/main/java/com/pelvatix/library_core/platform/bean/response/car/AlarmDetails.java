/*
 * Models an alarm detail reply: a top-level code, message and timestamp wrapping a Data block.
 * Data holds a list of cloud storage servers, a list of recorded files and a position. The nested
 * types only hold values; none of them links a record file to a server or checks times. Nothing
 * here allocates the lists, so each stays null until it is set. Callers read getData() and then
 * walk the two lists, and only CloudServer masks a value in its text form.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import java.util.List;

public class AlarmDetails {

    private int code;
    private String message;
    private Data data;
    /**
     * Stored as a long, so values beyond the int range keep full precision; nothing here fixes the
     * unit.
     */
    private long currTimestamp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public long getCurrTimestamp() {
        return currTimestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setCurrTimestamp(long currTimestamp) {
        this.currTimestamp = currTimestamp;
    }

    @Override
    public String toString() {
        // Quotes the message and delegates to Data.toString, which in turn prints both lists.
        return "AlarmDetails{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", currTimestamp=" + currTimestamp +
                '}';
    }

    public static class Data {

        private int type;
        /**
         * Both lists start null and are returned as the same reference that was set, so callers
         * check for null before iterating.
         */
        private List<CloudServer> cloudServer;
        private List<RecordFile> recordFile;
        /**
         * Coordinates are kept as text, so callers parse them before any numeric use and must
         * handle null or empty strings.
         */
        private String latitude;
        private String longitude;

        @Override
        public String toString() {
            // RecordFile has no toString, so each record file appears here as its class name and
            // hash, while cloud servers print their fields.
            return "Data{" +
                    "type=" + type +
                    ", cloudServer=" + cloudServer +
                    ", recordFile=" + recordFile +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    '}';
        }

        public int getType() {
            return type;
        }

        public List<CloudServer> getCloudServer() {
            return cloudServer;
        }

        public List<RecordFile> getRecordFile() {
            return recordFile;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCloudServer(List<CloudServer> cloudServer) {
            this.cloudServer = cloudServer;
        }

        public void setRecordFile(List<RecordFile> recordFile) {
            this.recordFile = recordFile;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

    }
    /**
     * Describes one recorded clip: its channel, a begin and end time, and paths to the file and
     * its cover image.
     */
    public static class RecordFile {

        private int serverId;
        private int type;
        /**
         * Nothing enforces beginTime <= endTime; for example, begin 5000 and end 3000 gives a
         * duration of -2000 when computed as endTime - beginTime.
         */
        private long beginTime;
        private int channelNo;
        private long endTime;
        private String filePath;
        private String coverPath;

        public int getServerId() {
            return serverId;
        }

        public int getType() {
            return type;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public int getChannelNo() {
            return channelNo;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }
    }
    /**
     * Holds the endpoint, bucket, signing settings and access key pair for reaching one storage
     * server; signVersion and signRegion are passed through exactly as received.
     */
    public static class CloudServer {

        private int cloudServerId;
        private int serverType;
        private String endPoint;
        private String bucket;
        private int signVersion;
        private String signRegion;
        private String accessKeyId;
        private String accessSecretKey;
        private String oosVersion;

        @Override
        public String toString() {
            // When the secret key is set, it is printed as '***', and otherwise as null, so its
            // value never appears in this text; the access key id and every other field are
            // printed as they are.
            return "CloudServer{" +
                    "cloudServerId=" + cloudServerId +
                    ", serverType=" + serverType +
                    ", endPoint='" + endPoint + '\'' +
                    ", bucket='" + bucket + '\'' +
                    ", signVersion=" + signVersion +
                    ", signRegion='" + signRegion + '\'' +
                    ", accessKeyId='" + accessKeyId + '\'' +
                    ", accessSecretKey=" + (accessSecretKey == null ? "null" : "'***'") +
                    ", oosVersion='" + oosVersion + '\'' +
                    '}';
        }

        public int getCloudServerId() {
            return cloudServerId;
        }

        public int getServerType() {
            return serverType;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getBucket() {
            return bucket;
        }

        public int getSignVersion() {
            return signVersion;
        }

        public String getSignRegion() {
            return signRegion;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        /**
         * Returns the unmasked value, unlike toString, so keep it out of log output.
         */
        public String getAccessSecretKey() {
            return accessSecretKey;
        }

        public String getOosVersion() {
            return oosVersion;
        }

        public void setCloudServerId(int cloudServerId) {
            this.cloudServerId = cloudServerId;
        }

        public void setServerType(int serverType) {
            this.serverType = serverType;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setSignVersion(int signVersion) {
            this.signVersion = signVersion;
        }

        public void setSignRegion(String signRegion) {
            this.signRegion = signRegion;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessSecretKey(String accessSecretKey) {
            this.accessSecretKey = accessSecretKey;
        }

        public void setOosVersion(String oosVersion) {
            this.oosVersion = oosVersion;
        }
    }
}
