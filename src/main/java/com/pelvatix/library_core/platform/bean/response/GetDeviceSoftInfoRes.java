/*
 * Holds a device software-info reply as five plain values: a result code, the current version, an
 * update version and two ints, isUpdate and updateStatus. It does not extend BaseRes and has only
 * the implicit no-argument constructor, so values arrive through setters or reflection. No getter
 * computes anything, and toString prints all five values.
 */
package com.pelvatix.library_core.platform.bean.response;

public class GetDeviceSoftInfoRes {

    private int result;
    private int isUpdate;
    private int updateStatus;
    private String version;
    private String updateVersion;

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getResult() {
        return result;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "GetDeviceSoftInfoRes{" +
                "result=" + result +
                ", isUpdate=" + isUpdate +
                ", updateStatus=" + updateStatus +
                ", version='" + version + '\'' +
                ", updateVersion='" + updateVersion + '\'' +
                '}';
    }
}
