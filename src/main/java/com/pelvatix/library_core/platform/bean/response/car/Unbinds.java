package com.pelvatix.library_core.platform.bean.response.car;

/**
 * Reply of unbind. Same envelope as the other car replies; callers read code and message.
 */
public class Unbinds {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
