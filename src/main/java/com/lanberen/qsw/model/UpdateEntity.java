/*
 * Holds one app upgrade description: a version name, a list of description lines, a download
 * address and a forced-upgrade flag, all set and read through plain accessors.
 */
package com.lanberen.qsw.model;

import java.util.List;

/**
 * 升级对象
 */
public class UpdateEntity {
    private String version;//版本名
    private List<String> versionDesc;//版本描述列表
    private String url;//下载地址
    /**
     * Defaults to false until setForce is called; the accessor pair is setForce/isForce.
     */
    private boolean isForce;//是否强制升级

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getVersionDesc() {
        return versionDesc;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionDesc(List<String> versionDesc) {
        this.versionDesc = versionDesc;
    }
}
