/*
 * Describes a reply whose payload type, passed to BaseRes, is UpDataModel, a wrapper around one
 * AppVersion record. AppVersion holds an id, platform, name, content, path, the isCurrent and
 * isUpdate values, two long timestamps and an appId. Both nested classes are non-static inner
 * classes, so each instance is tied to an enclosing GetCurrentVersionRes. AppVersion has only the
 * implicit constructor and is filled through its public fields or its setters, while UpDataModel
 * also offers a one-argument constructor.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @describe ：检测当前版本
 */
public class GetCurrentVersionRes extends BaseRes<GetCurrentVersionRes.UpDataModel> {

    /**
     * A non-static inner class, so creating it in code needs an enclosing GetCurrentVersionRes
     * instance, as in outer.new UpDataModel().
     */
    public class UpDataModel {
        private AppVersion appVersion;

        public UpDataModel() {
        }

        /**
         * Stores the given AppVersion by reference; passing null leaves appVersion null, which
         * toString prints as null.
         */
        public UpDataModel(AppVersion appVersion) {
            this.appVersion = appVersion;
        }

        public AppVersion getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(AppVersion appVersion) {
            this.appVersion = appVersion;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("UpDataModel{");
            sb.append("appVersion=").append(appVersion);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Declares no constructor, so Java supplies one that leaves the ints and longs at 0 and the
     * Strings null until they are assigned.
     */
    public class AppVersion {

        public int id;
        public int platform;
        public String name;
        public String content;
        /**
         * isCurrent and isUpdate are int values, not booleans; this class keeps them as received
         * and does not interpret them.
         */
        public int isCurrent;
        public String path;
        public int isUpdate;
        public long gmtCreate;
        public long gmtModify;
        public int appId;

        @Override
        public String toString() {
            // Prints in declaration order; name, content and path are single-quoted and print as
            // null when unset.
            final StringBuffer sb = new StringBuffer("AppVersion{");
            sb.append("id=").append(id);
            sb.append(", platform=").append(platform);
            sb.append(", name='").append(name).append('\'');
            sb.append(", content='").append(content).append('\'');
            sb.append(", isCurrent=").append(isCurrent);
            sb.append(", path='").append(path).append('\'');
            sb.append(", isUpdate=").append(isUpdate);
            sb.append(", gmtCreate=").append(gmtCreate);
            sb.append(", gmtModify=").append(gmtModify);
            sb.append(", appId=").append(appId);
            sb.append('}');
            return sb.toString();
        }

        public int getAppId() {
            return appId;
        }

        public String getContent() {
            return content;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public long getGmtModify() {
            return gmtModify;
        }

        public int getId() {
            return id;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public int getPlatform() {
            return platform;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModify(long gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }
    }
}
