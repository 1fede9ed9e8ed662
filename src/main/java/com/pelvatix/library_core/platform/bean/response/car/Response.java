package com.pelvatix.library_core.platform.bean.response.car;

/**
 * Reply of getCloudStatis. Same envelope as the other car replies; callers read code and message.
 */
public class Response {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
