package com.lanberen.qsw.model;

import com.lanberen.qsw.http.BaseResponse;

/**
 * Reply of a file upload; data holds the url of the stored file.
 */
public class FileUpResult extends BaseResponse<FileUpResult.FileEntity> {

    public static class FileEntity {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
