package com.pelvatix.library_core.platform.bean.response.car;

/**
 * Reply of unReadNum. Same envelope as the other car replies; data holds the unread count of the
 * user's vehicles.
 */
public class Responses {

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

        private int unReadNum;

        public int getUnReadNum() {
            return unReadNum;
        }
    }
}
