package com.lanberen.qsw.model;

/**
 * A picture added to a feedback. type "add" marks the add button; status 0 new, 1 uploading, 2 failed; url is set once uploaded.
 */
public class FeedbackImgEntity {
    private String type;
    private String localPath;
    private int status;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
