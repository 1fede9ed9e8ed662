/*
 * Describes one cloud storage server: its id and type, endpoint and bucket, signing version and
 * region, an access key pair and three further settings. Instances compare by value: equals and
 * hashCode cover the same eleven fields, so two objects built with identical arguments match in
 * hash-based collections. Every field can be changed through a setter, which matters once an
 * instance sits in such a collection.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.util.Objects;

/**
 * 描述：云存储服务器配置
 */
public class CloudServer {

    private int cloudServerId;

    private int serverType;

    private String endPoint;
    private String bucket;

    private int signVersion;    //签名版本
    private String signRegion;

    private String accessKeyId;
    private String accessSecretKey;

    private int oosVersion;
    private int pathStyle;
    private String speedServer;

    /**
     * Takes all eleven fields in declaration order; no argument is checked, so null strings are
     * stored as given.
     */
    public CloudServer(int cloudServerId, int serverType, String endPoint,
                       String bucket, int signVersion, String signRegion,
                       String accessKeyId, String accessSecretKey, int oosVersion,
                       int pathStyle, String speedServer) {
        this.cloudServerId = cloudServerId;
        this.serverType = serverType;
        this.endPoint = endPoint;
        this.bucket = bucket;
        this.signVersion = signVersion;
        this.signRegion = signRegion;
        this.accessKeyId = accessKeyId;
        this.accessSecretKey = accessSecretKey;
        this.oosVersion = oosVersion;
        this.pathStyle = pathStyle;
        this.speedServer = speedServer;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of any subclass never equals a
        // plain CloudServer, even with equal fields.
        if (o == null || getClass() != o.getClass()) return false;
        CloudServer that = (CloudServer) o;
        // Ints compare with ==, strings through Objects.equals, so two nulls match but null and an
        // empty string do not; for example, two servers equal except for speedServer null versus
        // "" are unequal.
        return cloudServerId == that.cloudServerId &&
                serverType == that.serverType &&
                signVersion == that.signVersion &&
                oosVersion == that.oosVersion &&
                pathStyle == that.pathStyle &&
                Objects.equals(endPoint, that.endPoint) &&
                Objects.equals(bucket, that.bucket) &&
                Objects.equals(signRegion, that.signRegion) &&
                Objects.equals(accessKeyId, that.accessKeyId) &&
                Objects.equals(accessSecretKey, that.accessSecretKey) &&
                Objects.equals(speedServer, that.speedServer);
    }

    /**
     * Each getter returns the field as stored, so a string passed in as null comes back null.
     */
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

    public int getOosVersion() {
        return oosVersion;
    }

    public int getPathStyle() {
        return pathStyle;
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

    public String getSpeedServer() {
        return speedServer;
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields equals compares, so equal objects get equal hashes;
        // changing any field through a setter after the object is stored as a HashSet element or
        // HashMap key changes its hash, and later lookups may miss it.
        return Objects.hash(cloudServerId, serverType, endPoint, bucket, signVersion, signRegion, accessKeyId, accessSecretKey, oosVersion, pathStyle, speedServer);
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

    public void setOosVersion(int oosVersion) {
        this.oosVersion = oosVersion;
    }

    public void setPathStyle(int pathStyle) {
        this.pathStyle = pathStyle;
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

    public void setSpeedServer(String speedServer) {
        this.speedServer = speedServer;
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
                ", oosVersion=" + oosVersion +
                ", pathStyle=" + pathStyle +
                ", speedServer='" + speedServer + '\'' +
                '}';
    }
}
