/*
 * Models a device recording-file response that Java serialization can write, since Records and its
 * nested Data, CloudServer and RecordFile all implement Serializable. Data keeps a total, a type,
 * an array of CloudServer entries and a map from string keys to lists of RecordFile. Getters and
 * setters store and return values unchanged. Only RecordFile overrides toString; the envelope,
 * Data and CloudServer print in Object's default form of class name and hash.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/***************************************************************************************
 * @Type Records
 * @Desc 获取设备录像文件
 **************************************************************************************/
public class Records implements Serializable {

    /**
     * Java serialization writes every non-transient field. Any non-serializable object reachable
     * from one makes writeObject throw NotSerializableException, so new field types must be
     * serializable too.
     */
    private Data data;
    private int code;
    private String message;
    private boolean success;

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Each class's stream version is derived from its declared shape. Changing its fields or
     * non-private methods makes data written before the change fail to read back. Nothing checks
     * total against the number of RecordFile entries across the map's lists.
     */
    public static class Data implements Serializable {

        private int total;
        private int type;
        /**
         * An array, not a list. getCloudServer returns this same array, so writing into a slot
         * changes the bean; an array never set comes back null.
         */
        private CloudServer[] cloudServer;
        /**
         * Key order follows whichever Map instance was set. For serialization, that instance and
         * each of its lists must be serializable too.
         */
        private Map<String, List<RecordFile>> recordFile;

        public CloudServer[] getCloudServer() {
            return cloudServer;
        }

        public Map<String, List<RecordFile>> getRecordFile() {
            return recordFile;
        }

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public void setCloudServer(CloudServer[] cloudServer) {
            this.cloudServer = cloudServer;
        }

        public void setRecordFile(Map<String, List<RecordFile>> recordFile) {
            this.recordFile = recordFile;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Shares its name with MsgLists.CloudServer but is a separate type with an extra
         * oosVersion. It is Serializable so the array in Data can be written.
         */
        public static class CloudServer implements Serializable {

            private String accessKeyId;
            private String accessSecretKey;
            private String bucket;
            private String oosVersion;
            private int cloudServerId;
            private String endPoint;
            private int serverType;
            private String signRegion;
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

            public String getOosVersion() {
                return oosVersion;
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

            public void setOosVersion(String oosVersion) {
                this.oosVersion = oosVersion;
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
        }

        /**
         * One recorded file: a time range as longs, paths as strings, a channel number, a position
         * and ids. Nothing checks that endTime is at or after beginTime.
         */
        public static class RecordFile implements Serializable {

            private long beginTime;
            private int channelNo;
            private String coverPath;
            private long endTime;
            private String filePath;
            private long id;
            private double latitude;
            private double longitude;
            private int serverId;
            /**
             * This type is a separate int from Data.type, and no code here compares them.
             */
            private int type;
            private String uid;

            public long getBeginTime() {
                return beginTime;
            }

            public int getChannelNo() {
                return channelNo;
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

            public long getId() {
                return id;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getServerId() {
                return serverId;
            }

            public int getType() {
                return type;
            }

            public String getUid() {
                return uid;
            }

            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public void setChannelNo(int channelNo) {
                this.channelNo = channelNo;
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

            public void setId(long id) {
                this.id = id;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setServerId(int serverId) {
                this.serverId = serverId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Prints id and uid first and the coordinates last. With only id 7 set, it gives
             * RecordFile{id=7, uid='null', beginTime=0, endTime=0, filePath='null',
             * coverPath='null', serverId=0, type=0, channelNo=0, latitude=0.0, longitude=0.0}.
             */
            @Override
            public String toString() {
                return new StringBuffer("RecordFile{")
                        .append("id=").append(id)
                        .append(", uid='").append(uid).append('\'')
                        .append(", beginTime=").append(beginTime)
                        .append(", endTime=").append(endTime)
                        .append(", filePath='").append(filePath).append('\'')
                        .append(", coverPath='").append(coverPath).append('\'')
                        .append(", serverId=").append(serverId)
                        .append(", type=").append(type)
                        .append(", channelNo=").append(channelNo)
                        .append(", latitude=").append(latitude)
                        .append(", longitude=").append(longitude)
                        .append('}').toString();
            }
        }
    }
}
