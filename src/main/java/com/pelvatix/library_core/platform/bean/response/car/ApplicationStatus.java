package com.pelvatix.library_core.platform.bean.response.car;

/**
 * Reply of getApplyStatus. Same envelope as the other car replies; data holds the user's status
 * with the scanned vehicle.
 */
public class ApplicationStatus {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /** 1 a member of the vehicle, 0 applying, 2 neither. */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
