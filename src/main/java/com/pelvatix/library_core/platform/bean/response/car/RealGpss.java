package com.pelvatix.library_core.platform.bean.response.car;

/**
 * Reply of getRealGps. Same envelope as the other car replies; callers read code and message.
 */
public class RealGpss {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
